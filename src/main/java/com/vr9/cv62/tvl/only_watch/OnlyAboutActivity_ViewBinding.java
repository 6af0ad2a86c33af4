/*
 * Binds the about screen's views to OnlyAboutActivity: iv_screen goes into the activity's field,
 * and five required rows each get a DebouncingOnClickListener that passes the tapped view to
 * target.onViewClicked, which must tell the rows apart by that view. The row views are kept in
 * fields only so unbind can detach their listeners. One binding serves one inflated layout, and
 * unbind may run on it only once.
 */
package com.vr9.cv62.tvl.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Injects iv_screen and routes the five rows to OnlyAboutActivity.onViewClicked.
 */
public class OnlyAboutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null here marks bindings already released.
     */
    public OnlyAboutActivity target;
    public View invitedView;
    public View scoreView;
    public View googleView;
    public View backView;
    public View noticeView;

    @UiThread
    public OnlyAboutActivity_ViewBinding(final OnlyAboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so a
        // missing row shows up at bind time rather than on a tap.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
        invitedView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
        noticeView = view;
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
        OnlyAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the views are released, so a second unbind stops at the check above
        // instead of reaching a null view.
        this.target = null;

        target.iv_screen = null;

        // Each listener holds target, so leaving it on its view would keep the activity reachable
        // after unbinding.
        invitedView.setOnClickListener(null);
        invitedView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        googleView.setOnClickListener(null);
        googleView = null;
        backView.setOnClickListener(null);
        backView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}
