/*
 * Wires MoreActivity's views: ivNotch goes into its field, and each of the seven clickable ids
 * gets a ButterKnife debouncing listener that forwards to onViewClicked. The clicked views are
 * kept in fields so that unbind can detach their listeners and drop the references. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreActivity_ViewBinding implements Unbinder {
  public MoreActivity target;

  /**
   * Each View field below holds a view whose click listener the constructor set; unbind
   * dereferences them, so they must stay non-null until then.
   */
  public View ivBackView;

  public View adBg1View;

  public View adBg2View;

  public View adBg3View;

  public View adBg4View;

  public View teachOneView;

  public View teachTwoView;

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.ivNotch = Utils.findRequiredViewAsType(source, R.id.ivNotch, "field 'ivNotch'", ImageView.class);
    // findRequiredView throws if the id is absent in source, and its error names the quoted method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, then calls
    // doClick, which passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_bg_iv_1, "method 'onViewClicked'");
    adBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_bg_iv_2, "method 'onViewClicked'");
    adBg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_bg_iv_3, "method 'onViewClicked'");
    adBg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_bg_iv_4, "method 'onViewClicked'");
    adBg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teach_ll_one, "method 'onViewClicked'");
    teachOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teach_ll_two, "method 'onViewClicked'");
    teachTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    // Throws on a second call because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotch = null;

    // Removing each listener stops a later click from calling onViewClicked on the unbound
    // activity; nulling the field then drops the view reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    adBg1View.setOnClickListener(null);
    adBg1View = null;
    adBg2View.setOnClickListener(null);
    adBg2View = null;
    adBg3View.setOnClickListener(null);
    adBg3View = null;
    adBg4View.setOnClickListener(null);
    adBg4View = null;
    teachOneView.setOnClickListener(null);
    teachOneView = null;
    teachTwoView.setOnClickListener(null);
    teachTwoView = null;
  }
}
