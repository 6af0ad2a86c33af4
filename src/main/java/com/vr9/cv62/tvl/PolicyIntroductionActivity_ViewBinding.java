/*
 * Binds the ten view fields of PolicyIntroductionActivity by ID: four numbered ad containers with
 * their four close buttons, plus one more container and close button pair. The constructor fills
 * them from the screen's view tree, and unbind clears them together with the target reference.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PolicyIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind checks it to refuse a second call.
   */
  public PolicyIntroductionActivity target;

  @UiThread
  public PolicyIntroductionActivity_ViewBinding(PolicyIntroductionActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent from the layout or the view is not of the stated type,
    // so layout changes must keep these IDs and types.
    target.ftl_ad_one = Utils.findRequiredViewAsType(source, R.id.ftl_ad_one, "field 'ftl_ad_one'", FrameLayout.class);
    target.ftl_ad_two = Utils.findRequiredViewAsType(source, R.id.ftl_ad_two, "field 'ftl_ad_two'", FrameLayout.class);
    target.ftl_ad_three = Utils.findRequiredViewAsType(source, R.id.ftl_ad_three, "field 'ftl_ad_three'", FrameLayout.class);
    target.ftl_ad_four = Utils.findRequiredViewAsType(source, R.id.ftl_ad_four, "field 'ftl_ad_four'", FrameLayout.class);
    target.iv_close_four = Utils.findRequiredViewAsType(source, R.id.iv_close_four, "field 'iv_close_four'", ImageView.class);
    target.iv_close_one = Utils.findRequiredViewAsType(source, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
    target.iv_close_two = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'iv_close_two'", ImageView.class);
    target.iv_close_three = Utils.findRequiredViewAsType(source, R.id.iv_close_three, "field 'iv_close_three'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.flt_ad = Utils.findRequiredViewAsType(source, R.id.flt_ad, "field 'flt_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyIntroductionActivity target = this.target;
    // Throwing here marks a repeated unbind as an error instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftl_ad_one = null;
    target.ftl_ad_two = null;
    target.ftl_ad_three = null;
    target.ftl_ad_four = null;
    target.iv_close_four = null;
    target.iv_close_one = null;
    target.iv_close_two = null;
    target.iv_close_three = null;
    target.iv_close = null;
    target.flt_ad = null;
  }
}
