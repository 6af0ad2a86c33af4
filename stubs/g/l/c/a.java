// Stand-in for NineOldAndroids' ViewHelper (com.nineoldandroids.view), under the obfuscated names
// the decompiled code calls: the obfuscated build is not served by any registry here.
package g.l.c;

import android.view.View;

public class a {

    // the view's current translationX
    public static float a(View view) {
        return view.getTranslationX();
    }
}
