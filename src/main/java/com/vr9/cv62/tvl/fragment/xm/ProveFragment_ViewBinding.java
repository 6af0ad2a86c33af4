/*
 * Binds ProveFragment's two image fields and routes clicks on ivProve to its onClick, then undoes
 * both in unbind.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class ProveFragment_ViewBinding implements Unbinder {
  public ProveFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View ivProveView;

  @UiThread
  public ProveFragment_ViewBinding(final ProveFragment target, View source) {
    this.target = target;

    target.ivNotch = Utils.findRequiredViewAsType(source, R.id.ivNotch, "field 'ivNotch'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivProve, "field 'ivProve' and method 'onClick'");
    target.ivProve = Utils.castView(view, R.id.ivProve, "field 'ivProve'", ImageView.class);
    ivProveView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, before onClick's
    // own isFastClick check runs.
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
    ProveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotch = null;
    target.ivProve = null;

    // Removing the listener cuts the view's reference back to the fragment through the anonymous
    // listener.
    ivProveView.setOnClickListener(null);
    ivProveView = null;
  }
}
