/*
 * Connects each view field of CallActivity to the view with the matching id inside source, and
 * clears them again in unbind. findRequiredViewAsType looks up the id and casts the view to the
 * given class, and the quoted field description is what its error names if the view is absent or
 * of another type.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallActivity_ViewBinding implements Unbinder {
  public CallActivity target;

  @UiThread
  public CallActivity_ViewBinding(CallActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.iv_people = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'iv_people'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_fore = Utils.findRequiredViewAsType(source, R.id.iv_fore, "field 'iv_fore'", ImageView.class);
    target.ivSlideIndicator = Utils.findRequiredViewAsType(source, R.id.ivSlideIndicator, "field 'ivSlideIndicator'", ImageView.class);
    target.rtl_start = Utils.findRequiredViewAsType(source, R.id.rtl_start, "field 'rtl_start'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references; the delayed task in CallActivity
    // checks rtl_start for exactly this null.
    target.tvBack = null;
    target.iv_people = null;
    target.tv_name = null;
    target.tv_time = null;
    target.iv_fore = null;
    target.ivSlideIndicator = null;
    target.rtl_start = null;
    target.tv_tips = null;
  }
}
