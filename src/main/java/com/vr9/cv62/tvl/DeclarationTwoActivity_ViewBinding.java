/*
 * Butterknife binder that wires the twenty view fields of DeclarationTwoActivity. The constructor
 * resolves each field by its resource ID in the given root view and casts it to the declared
 * widget type. unbind nulls the same fields and drops the activity reference. The activity's text
 * watchers test their edit texts for null, which is exactly the state unbind leaves behind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeclarationTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which marks the binding as
   * spent.
   */
  public DeclarationTwoActivity target;

  /**
   * Must run on the UI thread once the activity's layout exists, since every lookup is required: a
   * missing ID or a view of another class throws instead of leaving a field null.
   */
  @UiThread
  public DeclarationTwoActivity_ViewBinding(DeclarationTwoActivity target, View source) {
    this.target = target;

    // The quoted field names only label the exception message when a lookup fails.
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    target.tv_progress_one = Utils.findRequiredViewAsType(source, R.id.tv_progress_one, "field 'tv_progress_one'", TextView.class);
    target.tv_progress_title_two = Utils.findRequiredViewAsType(source, R.id.tv_progress_title_two, "field 'tv_progress_title_two'", TextView.class);
    target.tv_progress_title_three = Utils.findRequiredViewAsType(source, R.id.tv_progress_title_three, "field 'tv_progress_title_three'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_tips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tv_title_tips'", TextView.class);
    target.tv_title_tips_must = Utils.findRequiredViewAsType(source, R.id.tv_title_tips_must, "field 'tv_title_tips_must'", TextView.class);
    target.tv_title_tips_three = Utils.findRequiredViewAsType(source, R.id.tv_title_tips_three, "field 'tv_title_tips_three'", TextView.class);
    target.tv_title_tips_two = Utils.findRequiredViewAsType(source, R.id.tv_title_tips_two, "field 'tv_title_tips_two'", TextView.class);
    // The containers are bound as RelativeLayout because the activity sets their backgrounds and
    // visibility directly.
    target.rtl_one = Utils.findRequiredViewAsType(source, R.id.rtl_one, "field 'rtl_one'", RelativeLayout.class);
    target.rtl_two = Utils.findRequiredViewAsType(source, R.id.rtl_two, "field 'rtl_two'", RelativeLayout.class);
    target.rtl_three = Utils.findRequiredViewAsType(source, R.id.rtl_three, "field 'rtl_three'", RelativeLayout.class);
    target.edit_view_one = Utils.findRequiredViewAsType(source, R.id.edit_view_one, "field 'edit_view_one'", EditText.class);
    target.edit_view_two = Utils.findRequiredViewAsType(source, R.id.edit_view_two, "field 'edit_view_two'", EditText.class);
    target.edit_view_three = Utils.findRequiredViewAsType(source, R.id.edit_view_three, "field 'edit_view_three'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_ad_tips = Utils.findRequiredViewAsType(source, R.id.tv_ad_tips, "field 'tv_ad_tips'", TextView.class);
    target.tv_title_tips_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_tips_no_1, "field 'tv_title_tips_no_1'", TextView.class);
    target.tv_title_tips_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_tips_no_3, "field 'tv_title_tips_no_3'", TextView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarationTwoActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any later
    // call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views after unbind.
    target.iv_progress = null;
    target.tv_progress_one = null;
    target.tv_progress_title_two = null;
    target.tv_progress_title_three = null;
    target.tv_title = null;
    target.tv_title_tips = null;
    target.tv_title_tips_must = null;
    target.tv_title_tips_three = null;
    target.tv_title_tips_two = null;
    target.rtl_one = null;
    target.rtl_two = null;
    target.rtl_three = null;
    target.edit_view_one = null;
    target.edit_view_two = null;
    target.edit_view_three = null;
    target.tv_next = null;
    target.tv_ad_tips = null;
    target.tv_title_tips_no_1 = null;
    target.tv_title_tips_no_3 = null;
    target.iv_ad = null;
  }
}
