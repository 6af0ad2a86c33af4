/*
 * Connects CalculationFragment's view fields to views in an inflated layout and disconnects them
 * again, following Butter Knife's Unbinder contract. The constructor looks up each id inside the
 * source view and writes the typed result straight into the fragment's public fields, so those
 * fields are usable once it returns. unbind reverses this by nulling the same fields. The target
 * reference is the one piece of state that marks whether bindings are live, so each binding can be
 * cleared only once.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.HomeMessageView;

public class CalculationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  public CalculationFragment target;

  /**
   * Runs on the UI thread. source is the root view that must contain every id looked up below.
   */
  @UiThread
  public CalculationFragment_ViewBinding(CalculationFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes Butter Knife throw
    // with the quoted field text in its message. The layout must therefore declare all twenty
    // views.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.iv_home_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_home_ad_close, "field 'iv_home_ad_close'", ImageView.class);
    target.flt_home_ad = Utils.findRequiredViewAsType(source, R.id.flt_home_ad, "field 'flt_home_ad'", FrameLayout.class);
    target.iv_home_ad_close_one = Utils.findRequiredViewAsType(source, R.id.iv_home_ad_close_one, "field 'iv_home_ad_close_one'", ImageView.class);
    target.flt_home_ad_one = Utils.findRequiredViewAsType(source, R.id.flt_home_ad_one, "field 'flt_home_ad_one'", FrameLayout.class);
    target.iv_home_ad_close_two = Utils.findRequiredViewAsType(source, R.id.iv_home_ad_close_two, "field 'iv_home_ad_close_two'", ImageView.class);
    target.flt_home_ad_two = Utils.findRequiredViewAsType(source, R.id.flt_home_ad_two, "field 'flt_home_ad_two'", FrameLayout.class);
    target.iv_home_ad_close_three = Utils.findRequiredViewAsType(source, R.id.iv_home_ad_close_three, "field 'iv_home_ad_close_three'", ImageView.class);
    target.flt_home_ad_three = Utils.findRequiredViewAsType(source, R.id.flt_home_ad_three, "field 'flt_home_ad_three'", FrameLayout.class);
    target.iv_home_ad_close_four = Utils.findRequiredViewAsType(source, R.id.iv_home_ad_close_four, "field 'iv_home_ad_close_four'", ImageView.class);
    target.flt_home_ad_four = Utils.findRequiredViewAsType(source, R.id.flt_home_ad_four, "field 'flt_home_ad_four'", FrameLayout.class);
    // The nine message views are cast to HomeMessageView, so the layout must use that class for
    // each hmv id.
    target.hmv_one = Utils.findRequiredViewAsType(source, R.id.hmv_one, "field 'hmv_one'", HomeMessageView.class);
    target.hmv_two = Utils.findRequiredViewAsType(source, R.id.hmv_two, "field 'hmv_two'", HomeMessageView.class);
    target.hmv_three = Utils.findRequiredViewAsType(source, R.id.hmv_three, "field 'hmv_three'", HomeMessageView.class);
    target.hmv_four = Utils.findRequiredViewAsType(source, R.id.hmv_four, "field 'hmv_four'", HomeMessageView.class);
    target.hmv_five = Utils.findRequiredViewAsType(source, R.id.hmv_five, "field 'hmv_five'", HomeMessageView.class);
    target.hmv_six = Utils.findRequiredViewAsType(source, R.id.hmv_six, "field 'hmv_six'", HomeMessageView.class);
    target.hmv_seven = Utils.findRequiredViewAsType(source, R.id.hmv_seven, "field 'hmv_seven'", HomeMessageView.class);
    target.hmv_eight = Utils.findRequiredViewAsType(source, R.id.hmv_eight, "field 'hmv_eight'", HomeMessageView.class);
    target.hmv_nine = Utils.findRequiredViewAsType(source, R.id.hmv_nine, "field 'hmv_nine'", HomeMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so any later unbind hits the
    // exception instead of clearing a fragment twice.
    CalculationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so a destroyed layout is
    // not kept alive through the fragment.
    target.iv_screen = null;
    target.iv_home_ad_close = null;
    target.flt_home_ad = null;
    target.iv_home_ad_close_one = null;
    target.flt_home_ad_one = null;
    target.iv_home_ad_close_two = null;
    target.flt_home_ad_two = null;
    target.iv_home_ad_close_three = null;
    target.flt_home_ad_three = null;
    target.iv_home_ad_close_four = null;
    target.flt_home_ad_four = null;
    target.hmv_one = null;
    target.hmv_two = null;
    target.hmv_three = null;
    target.hmv_four = null;
    target.hmv_five = null;
    target.hmv_six = null;
    target.hmv_seven = null;
    target.hmv_eight = null;
    target.hmv_nine = null;
  }
}
