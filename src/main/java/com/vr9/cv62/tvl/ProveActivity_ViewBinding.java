/*
 * Binds ProveActivity's save text view and wires the save area and the back icon to its onClick.
 * The two clickable views are kept so that unbind can detach their listeners.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProveActivity_ViewBinding implements Unbinder {
  public ProveActivity target;

  public View rlSaveView;

  public View ivBackView;

  @UiThread
  public ProveActivity_ViewBinding(final ProveActivity target, View source) {
    this.target = target;

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlSave, "method 'onClick'");
    rlSaveView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too closely, in
    // addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;

    // Removing the listeners ends the references from the views back to the activity before the
    // fields are cleared.
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
