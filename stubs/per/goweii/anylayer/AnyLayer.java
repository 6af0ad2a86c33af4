// Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer) dialogs: not served by any registry here
// (it is published on JitPack only). The layer is a full-size dim FrameLayout added on top of the
// activity's android.R.id.content, with the content view placed in it by gravity.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {
    private final Activity activity;
    private int contentLayout;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private int gravity = Gravity.NO_GRAVITY;
    private long contentAnimDuration = -1;
    private LayerManager.IAnim contentAnim;
    private final List<LayerManager.IDataBinder> binders = new ArrayList<>();
    private final List<Integer> clickIds = new ArrayList<>();
    private final List<LayerManager.OnLayerClickListener> clickListeners = new ArrayList<>();
    private FrameLayout overlay;
    private View content;
    private Animator inAnimator;
    private boolean dismissing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("AnyLayer needs an Activity context");
        }
        return new AnyLayer((Activity) c);
    }

    public AnyLayer contentView(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        contentAnimDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        binders.add(binder);
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clickIds.add(viewId);
        clickListeners.add(listener);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        return onClick(viewId, (layer, v) -> {
            if (listener != null) {
                listener.onClick(layer, v);
            }
            dismiss();
        });
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public void show() {
        if (overlay != null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity) {
            // Back is consumed here, before any focused child, while the layer shows.
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                        dismiss();
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        overlay.setBackgroundColor(backgroundColor);
        // The overlay is clicked only where the content does not take the touch: the dim area.
        overlay.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        content = LayoutInflater.from(activity).inflate(contentLayout, overlay, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != Gravity.NO_GRAVITY || lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = gravity != Gravity.NO_GRAVITY ? gravity : Gravity.CENTER;
        }
        // Touches on the content that no child takes stop here instead of reaching the dim area.
        content.setOnTouchListener((v, e) -> true);
        overlay.addView(content, lp);
        root.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.requestFocus();

        for (int i = 0; i < clickIds.size(); i++) {
            View view = content.findViewById(clickIds.get(i));
            LayerManager.OnLayerClickListener listener = clickListeners.get(i);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        for (LayerManager.IDataBinder binder : binders) {
            binder.bind(this);
        }
        // With no contentAnim the content shows and is removed without any animation, whereas the
        // library falls back to a default content animation; here defaultContentAnimDuration only
        // times a contentAnim that was set.
        if (contentAnim != null) {
            inAnimator = contentAnim.inAnim(content);
            if (inAnimator != null) {
                if (contentAnimDuration >= 0) {
                    inAnimator.setDuration(contentAnimDuration);
                }
                inAnimator.start();
            }
        }
    }

    public void dismiss() {
        if (overlay == null || dismissing) {
            return;
        }
        dismissing = true;
        if (inAnimator != null) {
            inAnimator.cancel();
            inAnimator = null;
        }
        Animator out = contentAnim == null ? null : contentAnim.outAnim(content);
        if (out == null) {
            removeOverlay();
            return;
        }
        if (contentAnimDuration >= 0) {
            out.setDuration(contentAnimDuration);
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeOverlay();
            }
        });
        out.start();
    }

    private void removeOverlay() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        dismissing = false;
    }
}
