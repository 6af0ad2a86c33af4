// Stand-in for ImmersionBar's status bar helper (com.gyf.immersionbar), under the obfuscated
// names the decompiled code calls: the obfuscated build is not served by any registry here.
package f.f.a;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class h_2 {
    private final Activity activity;
    private final Fragment fragment;
    private boolean darkFont;

    private h_2(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static h_2 b(Activity activity) {
        return new h_2(activity, null);
    }

    public static h_2 a(Fragment fragment) {
        return new h_2(null, fragment);
    }

    // Dark status bar icons and text when true
    public h_2 b(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    // Applies: transparent status bar, content drawn under it.
    public void v() {
        Activity a = activity != null ? activity : fragment.requireActivity();
        Window window = a.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
