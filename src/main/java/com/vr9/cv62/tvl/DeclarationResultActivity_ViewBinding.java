/*
 * Butterknife binder for DeclarationResultActivity. The constructor looks up each view by ID in
 * the source view and assigns it to the activity's public field, and unbind reverses this once.
 * findRequiredViewAsType throws if a view is absent or has another type, so the layout and the
 * fields must agree.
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

public class DeclarationResultActivity_ViewBinding implements Unbinder {
  public DeclarationResultActivity target;

  @UiThread
  public DeclarationResultActivity_ViewBinding(DeclarationResultActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ftl_ad_two = Utils.findRequiredViewAsType(source, R.id.ftl_ad_two, "field 'ftl_ad_two'", FrameLayout.class);
    target.ftl_ad_one = Utils.findRequiredViewAsType(source, R.id.ftl_ad_one, "field 'ftl_ad_one'", FrameLayout.class);
    target.iv_close_one = Utils.findRequiredViewAsType(source, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
    target.iv_close_two = Utils.findRequiredViewAsType(source, R.id.iv_close_two, "field 'iv_close_two'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarationResultActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binder no longer holds the activity.
    this.target = null;

    target.tv_money = null;
    target.ftl_ad_two = null;
    target.ftl_ad_one = null;
    target.iv_close_one = null;
    target.iv_close_two = null;
  }
}
