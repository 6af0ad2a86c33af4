/*
 * The constructor copies each view from source onto the activity's field, and unbind resets the
 * same fields to null. No listener is attached, so unbind has nothing else to undo.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Injects UrlActivity's six views; the activity sets its own click listeners.
 */
public class UrlActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as a bound flag: non-null from the constructor until unbind.
     */
    public UrlActivity target;

    @UiThread
    public UrlActivity_ViewBinding(UrlActivity target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of another type stops binding with
        // an exception naming the field.
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_web_title = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);
        target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrlActivity target = this.target;
        // Calling unbind twice throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity let go of its views once the screen is gone.
        target.ll_web = null;
        target.iv_notch = null;
        target.iv_close = null;
        target.tv_tips = null;
        target.tv_web_title = null;
        target.iv_finish = null;
    }
}
