// Stand-in for ViewAnimator (com.github.florent37:viewanimator): the library is not served by any
// registry here.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
