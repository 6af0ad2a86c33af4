/*
 * Binds ProcessOverviewActivity's six ad container and close button fields by ID, then clears them
 * and the target in unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProcessOverviewActivity_ViewBinding implements Unbinder {
  public ProcessOverviewActivity target;

  @UiThread
  public ProcessOverviewActivity_ViewBinding(ProcessOverviewActivity target, View source) {
    // Stored so that unbind can reach the same activity; it is null after unbind.
    this.target = target;

    // Fields are bound in a different order from their declaration, which does not matter because
    // each lookup is independent.
    target.ftl_ad_one = Utils.findRequiredViewAsType(source, R.id.ftl_ad_one, "field 'ftl_ad_one'", FrameLayout.class);
    target.ftl_ad_two = Utils.findRequiredViewAsType(source, R.id.ftl_ad_two, "field 'ftl_ad_two'", FrameLayout.class);
    target.iv_close_one = Utils.findRequiredViewAsType(source, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
    target.iv_close_two = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'iv_close_two'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.flt_ad = Utils.findRequiredViewAsType(source, R.id.flt_ad, "field 'flt_ad'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessOverviewActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so adding a bound view means adding
    // a line in both places.
    target.ftl_ad_one = null;
    target.ftl_ad_two = null;
    target.iv_close_one = null;
    target.iv_close_two = null;
    target.iv_close = null;
    target.flt_ad = null;
  }
}
