/*
 * Looks up the fourteen views that HotIssuesActivity declares with @BindView in the given source
 * view and stores them into that activity's public fields; unbind reverses this. The constructor
 * must run on the UI thread after the layout is inflated. Unbind may be called only once, because
 * it nulls its activity reference and a second call throws.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotIssuesActivity_ViewBinding implements Unbinder {
    public HotIssuesActivity activity;

    @UiThread
    public HotIssuesActivity_ViewBinding(HotIssuesActivity activity, View source) {
        this.activity = activity;
        // Each lookup names its field in the message. A missing or wrongly typed view in
        // activity_hot_issues therefore fails here with that field name, rather than later as a
        // null or cast error.
        activity.ftl_ad_one = Utils.findRequiredViewAsType(source, R.id.ftl_ad_one, "field 'ftl_ad_one'", FrameLayout.class);
        activity.ftl_ad_two = Utils.findRequiredViewAsType(source, R.id.ftl_ad_two, "field 'ftl_ad_two'", FrameLayout.class);
        activity.ftl_ad_three = Utils.findRequiredViewAsType(source, R.id.ftl_ad_three, "field 'ftl_ad_three'", FrameLayout.class);
        activity.ftl_ad_four = Utils.findRequiredViewAsType(source, R.id.ftl_ad_four, "field 'ftl_ad_four'", FrameLayout.class);
        activity.ftl_ad_five = Utils.findRequiredViewAsType(source, R.id.ftl_ad_five, "field 'ftl_ad_five'", FrameLayout.class);
        activity.ftl_ad_six = Utils.findRequiredViewAsType(source, R.id.ftl_ad_six, "field 'ftl_ad_six'", FrameLayout.class);
        activity.iv_close_four = Utils.findRequiredViewAsType(source, R.id.iv_close_four, "field 'iv_close_four'", ImageView.class);
        activity.iv_close_one = Utils.findRequiredViewAsType(source, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
        activity.iv_close_two = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'iv_close_two'", ImageView.class);
        activity.iv_close_three = Utils.findRequiredViewAsType(source, R.id.iv_close_three, "field 'iv_close_three'", ImageView.class);
        activity.iv_close_five = Utils.findRequiredViewAsType(source, R.id.iv_close_five, "field 'iv_close_five'", ImageView.class);
        activity.iv_close_six = Utils.findRequiredViewAsType(source, R.id.iv_close_six, "field 'iv_close_six'", ImageView.class);
        activity.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        activity.flt_ad = Utils.findRequiredViewAsType(source, R.id.flt_ad, "field 'flt_ad'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, so the instance field can be cleared before the activity's
        // fields are nulled through the local.
        HotIssuesActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling each field drops the view references the activity would otherwise keep past its
        // layout's life. This list must mirror the constructor's assignments, so adding a binding
        // means adding a line in both places.
        activity.ftl_ad_one = null;
        activity.ftl_ad_two = null;
        activity.ftl_ad_three = null;
        activity.ftl_ad_four = null;
        activity.ftl_ad_five = null;
        activity.ftl_ad_six = null;
        activity.iv_close_four = null;
        activity.iv_close_one = null;
        activity.iv_close_two = null;
        activity.iv_close_three = null;
        activity.iv_close_five = null;
        activity.iv_close_six = null;
        activity.iv_close = null;
        activity.flt_ad = null;
    }
}
