/*
 * Wires six row views of OnlyWatchActivity to its onViewClicked and undoes that wiring in unbind.
 * The constructor looks up each id in source, keeps the view in a field and attaches a ButterKnife
 * debouncing listener that forwards the clicked view. unbind drops the target, detaches every
 * listener and clears the fields. No activity fields are set, since the activity declares only
 * click bindings.
 */
package com.vr9.cv62.tvl.only_watch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class OnlyWatchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    public OnlyWatchActivity target;
    /**
     * Each view field keeps the looked-up row so that unbind can later remove its listener.
     */
    public View remittanceView;
    public View onlineView;
    public View proveView;
    public View settingView;
    public View calculationView;
    public View knowledgeView;

    @UiThread
    public OnlyWatchActivity_ViewBinding(final OnlyWatchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when R.id.rl_main_remittance is absent from source, and the
        // quoted text names the binding in that error.
        view = Utils.findRequiredView(source, R.id.rl_main_remittance, "method 'onViewClicked'");
        remittanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener passes the clicked view itself, so onViewClicked can tell the six
                // rows apart by getId.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_online, "method 'onViewClicked'");
        onlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_prove, "method 'onViewClicked'");
        proveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_calculation, "method 'onViewClicked'");
        calculationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_knowledge, "method 'onViewClicked'");
        knowledgeView = view;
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
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener stops a later click from reaching the released activity.
        remittanceView.setOnClickListener(null);
        remittanceView = null;
        onlineView.setOnClickListener(null);
        onlineView = null;
        proveView.setOnClickListener(null);
        proveView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        calculationView.setOnClickListener(null);
        calculationView = null;
        knowledgeView.setOnClickListener(null);
        knowledgeView = null;
    }
}
