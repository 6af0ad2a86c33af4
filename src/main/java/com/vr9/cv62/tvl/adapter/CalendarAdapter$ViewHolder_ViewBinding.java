/*
 * Fills the four view fields of CalendarAdapter.ViewHolder by looking up their ids in the item
 * view, then clears them again on unbind. Each lookup is required and type-checked, so a layout
 * lacking an id or using another view type fails at bind time. Nulling target on the first unbind
 * makes a second unbind throw.
 */
package com.vr9.cv62.tvl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CalendarAdapter.ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.tv_item_days = Utils.findRequiredViewAsType(source, R.id.tv_item_days, "field 'tv_item_days'", TextView.class);
    target.tv_item_weeks = Utils.findRequiredViewAsType(source, R.id.tv_item_weeks, "field 'tv_item_weeks'", TextView.class);
    target.tv_point =
        Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.csl_item_calendar = Utils.findRequiredViewAsType(source, R.id.csl_item_calendar, "field 'csl_item_calendar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    // Reads target into a local first so that the fields can still be cleared after the reference
    // is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_days = null;
    target.tv_item_weeks = null;
    target.tv_point = null;
    target.csl_item_calendar = null;
  }
}
