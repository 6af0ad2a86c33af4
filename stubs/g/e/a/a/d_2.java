// Stand-in for ViewAnimator (com.github.florent37.viewanimator) ViewAnimator, under the
// obfuscated names the decompiled code calls: the obfuscated build is not served by any registry
// here.
package g.e.a.a;

import android.view.View;

public class d_2 {

    // Starts an animation description for view
    public static a b(View view) {
        return new a(view);
    }
}
