/*
 * Connects MainActivity's layout to its fields and click handler. It stores eleven views into the
 * activity's public fields and attaches click listeners to six tab containers. Each listener
 * forwards its tap to onViewClicked, which switches the tab by view id. The six clickable views
 * are also kept here, so unbind can detach their listeners after it clears the activity's fields.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity activity;
    /**
     * Each of these six views is held only so unbind can remove its click listener.
     */
    public View rlMainOnlineView;
    public View rlMainRemittanceView;
    public View rlMainProveView;
    public View rlMainSettingView;
    public View rlMainCalculationView;
    public View rlMainKnowledgeView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.activity = target;
        target.rbt_main_remittance = Utils.findRequiredViewAsType(source, R.id.rbt_main_remittance, "field 'rbt_main_remittance'", RadioButton.class);
        target.rbt_main_online = Utils.findRequiredViewAsType(source, R.id.rbt_main_online, "field 'rbt_main_online'", RadioButton.class);
        target.rbt_main_prove = Utils.findRequiredViewAsType(source, R.id.rbt_main_prove, "field 'rbt_main_prove'", RadioButton.class);
        target.rbt_main_calculation = Utils.findRequiredViewAsType(source, R.id.rbt_main_calculation, "field 'rbt_main_calculation'", RadioButton.class);
        target.iv_main_knowledge = Utils.findRequiredViewAsType(source, R.id.iv_main_knowledge, "field 'iv_main_knowledge'", ImageView.class);
        target.rbt_main_knowledge = Utils.findRequiredViewAsType(source, R.id.rbt_main_knowledge, "field 'rbt_main_knowledge'", RadioButton.class);
        target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
        // rl_main_online is both a field and a click target, so one lookup serves both and the
        // message names both uses.
        View view = Utils.findRequiredView(source, R.id.rl_main_online, "field 'rl_main_online' and method 'onViewClicked'");
        target.rl_main_online = Utils.castView(view, R.id.rl_main_online, "field 'rl_main_online'", RelativeLayout.class);
        rlMainOnlineView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession,
        // so a double tap doesn't switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.csl_home_bg = Utils.findRequiredViewAsType(source, R.id.csl_home_bg, "field 'csl_home_bg'", ConstraintLayout.class);
        // viewTag is a plain View, so it needs no typed lookup.
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        // The other five containers have no field in the activity; they are looked up only to
        // attach the click handler.
        view = Utils.findRequiredView(source, R.id.rl_main_remittance, "method 'onViewClicked'");
        rlMainRemittanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_prove, "method 'onViewClicked'");
        rlMainProveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        rlMainSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_calculation, "method 'onViewClicked'");
        rlMainCalculationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_knowledge, "method 'onViewClicked'");
        rlMainKnowledgeView = view;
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
        // Copied to a local first, so the instance field can be cleared before the activity's
        // fields are nulled through the local.
        MainActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.rbt_main_remittance = null;
        target.rbt_main_online = null;
        target.rbt_main_prove = null;
        target.rbt_main_calculation = null;
        target.iv_main_knowledge = null;
        target.rbt_main_knowledge = null;
        target.rbt_main_setting = null;
        target.rl_main_online = null;
        target.csl_home_bg = null;
        target.viewTag = null;
        target.iv_new_update = null;

        // Detaching each listener breaks the reference from the view back to the activity. The six
        // views are then dropped, so this binding holds nothing after unbind.
        rlMainOnlineView.setOnClickListener(null);
        rlMainOnlineView = null;
        rlMainRemittanceView.setOnClickListener(null);
        rlMainRemittanceView = null;
        rlMainProveView.setOnClickListener(null);
        rlMainProveView = null;
        rlMainSettingView.setOnClickListener(null);
        rlMainSettingView = null;
        rlMainCalculationView.setOnClickListener(null);
        rlMainCalculationView = null;
        rlMainKnowledgeView.setOnClickListener(null);
        rlMainKnowledgeView = null;
    }
}
