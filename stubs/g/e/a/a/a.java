// Stand-in for ViewAnimator (com.github.florent37.viewanimator) AnimationBuilder, under the
// obfuscated names the decompiled code calls: the obfuscated build is not served by any registry
// here. Animates translationX with an ObjectAnimator.
package g.e.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class a {

    public interface OnStop {
        void onStop();
    }

    private final View view;
    private float[] values = new float[0];
    private Interpolator interpolator;
    private long duration = -1;
    private OnStop onStop;

    a(View view) {
        this.view = view;
    }

    // translationX through the given values
    public a b(float... values) {
        this.values = values;
        return this;
    }

    public a a(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    // duration in ms
    public a a(long duration) {
        this.duration = duration;
        return this;
    }

    // run when the animation ends
    public a a(OnStop onStop) {
        this.onStop = onStop;
        return this;
    }

    // starts the animation
    public void d() {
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
