/*
 * Binds OnlyWatchFragment's views into its fields and sends taps on iv_back, tv_base and
 * tv_connect to its onViewClicked; unbind reverses both. Plain fields are found by type in one
 * step. The three clickable views are kept in their own fields so that their listeners can be
 * removed later.
 */
package com.vr9.cv62.tvl.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.flingswipe.SwipeFlingAdapterView;

public class OnlyWatchFragment_ViewBinding implements Unbinder {
    public OnlyWatchFragment target;
    public View backView;
    public View baseView;
    public View connectView;

    @UiThread
    public OnlyWatchFragment_ViewBinding(final OnlyWatchFragment target, View source) {
        this.target = target;

        View view;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.cl_top_two = Utils.findRequiredViewAsType(source, R.id.cl_top_two, "field 'cl_top_two'", ConstraintLayout.class);
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
        // iv_back is both a field and a click target, so it is found once as a plain View, stored
        // in backView for unbind and cast separately for the typed field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sfav_card has no click binding, so it is found directly as a SwipeFlingAdapterView and
        // no view field keeps it.
        target.sfav_card = Utils.findRequiredViewAsType(source, R.id.sfav_card, "field 'sfav_card'", SwipeFlingAdapterView.class);
        view = Utils.findRequiredView(source, R.id.tv_base, "method 'onViewClicked'");
        baseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
        connectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be cleared first while the fragment's fields are still
        // reachable for nulling.
        OnlyWatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields means code running after unbind sees null instead of
        // released views.
        target.iv_screen = null;
        target.cl_top_two = null;
        target.cl_top = null;
        target.iv_back = null;
        target.sfav_card = null;
        backView.setOnClickListener(null);
        backView = null;
        baseView.setOnClickListener(null);
        baseView = null;
        connectView.setOnClickListener(null);
        connectView = null;
    }
}
