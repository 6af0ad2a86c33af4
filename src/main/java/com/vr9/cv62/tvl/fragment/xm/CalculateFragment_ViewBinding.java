/*
 * Binds CalculateFragment's views by id and routes six clickable views to its single onClick,
 * keeping each of them so unbind can detach its listener. The constructor writes straight into the
 * target's public fields and fails at once if a required view is missing or has the wrong type.
 * unbind nulls those fields and listeners, and a second call throws.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class CalculateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here marks the bindings as cleared.
   */
  public CalculateFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener.
   */
  public View calculateView;

  public View downView;

  public View policyIntroductionView;

  public View processOverviewView;

  public View hotIssuesView;

  public View okView;

  @UiThread
  public CalculateFragment_ViewBinding(final CalculateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent from the layout or the
    // view is not of the requested class.
    target.ivNotch = Utils.findRequiredViewAsType(source, R.id.ivNotch, "field 'ivNotch'", ImageView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tvDown, "field 'tvDown'", TextView.class);
    target.tvCalculate = Utils.findRequiredViewAsType(source, R.id.tvCalculate, "field 'tvCalculate'", TextView.class);
    target.iv_ad_two = Utils.findRequiredViewAsType(source, R.id.iv_ad_two, "field 'iv_ad_two'", ImageView.class);
    target.iv_ad_one = Utils.findRequiredViewAsType(source, R.id.iv_ad_one, "field 'iv_ad_one'", ImageView.class);
    target.iv_ad_three = Utils.findRequiredViewAsType(source, R.id.iv_ad_three, "field 'iv_ad_three'", ImageView.class);
    target.mIvAdFlag = Utils.findRequiredViewAsType(source, R.id.iv_ad_flag, "field 'mIvAdFlag'", ImageView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtl_Calculate, "method 'onClick'");
    calculateView = view;
    // Every click view gets a debouncing listener that forwards to the same onClick, which then
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDown, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_introduction, "method 'onClick'");
    policyIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_process_overview, "method 'onClick'");
    processOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_issues, "method 'onClick'");
    hotIssuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ok_tv is wired last; the order does not matter because each view has its own listener.
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculateFragment target = this.target;
    // Reading the target into a local first lets the method clear the field while still nulling
    // the fragment's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotch = null;
    target.tvDown = null;
    target.tvCalculate = null;
    target.iv_ad_two = null;
    target.iv_ad_one = null;
    target.iv_ad_three = null;
    target.mIvAdFlag = null;
    target.edtMoney = null;
    target.ivDelete = null;

    // Removing the listeners drops their references to the fragment before the view fields are
    // cleared.
    calculateView.setOnClickListener(null);
    calculateView = null;
    downView.setOnClickListener(null);
    downView = null;
    policyIntroductionView.setOnClickListener(null);
    policyIntroductionView = null;
    processOverviewView.setOnClickListener(null);
    processOverviewView = null;
    hotIssuesView.setOnClickListener(null);
    hotIssuesView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
