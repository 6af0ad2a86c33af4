/*
 * Binds the three views of the calculation result screen into the activity's fields when
 * constructed, and clears them again in unbind. Each lookup is required, so a layout missing one
 * of these ids fails at bind time rather than leaving a null field for later code to trip on.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeCalculationResultActivity_ViewBinding implements Unbinder {
    public HomeCalculationResultActivity activity;

    @UiThread
    public HomeCalculationResultActivity_ViewBinding(HomeCalculationResultActivity activity, View source) {
        this.activity = activity;
        activity.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        activity.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
        activity.flt_ad = Utils.findRequiredViewAsType(source, R.id.flt_ad, "field 'flt_ad'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCalculationResultActivity activity = this.activity;
        // A second unbind throws here, because the first call already nulled the activity
        // reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.tv_money = null;
        activity.iv_anim = null;
        activity.flt_ad = null;
    }
}
