// Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37:viewanimator): the library is
// not served by any registry here. Animates translationX with an ObjectAnimator.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class AnimationBuilder {

    public interface OnStop {
        void onStop();
    }

    private final View view;
    private float[] values = new float[0];
    private Interpolator interpolator;
    private long duration = -1;
    private OnStop onStop;

    AnimationBuilder(View view) {
        this.view = view;
    }

    /**
     * Only translationX can be animated here, where the library's builder also offers alpha,
     * scale, rotation and other view properties and plays them together.
     */
    public AnimationBuilder translationX(float... values) {
        this.values = values;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    // in ms
    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder onStop(OnStop onStop) {
        this.onStop = onStop;
        return this;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        if (onStop != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onStop.onStop();
                }
            });
        }
        animator.start();
    }
}
