/*
 * Holds the tax amounts as static fields shared by every caller, plus stateless helpers for the
 * status-bar spacer, repeat-tap filtering, bracket deductions and amount checks.
 */
package common.app.core.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared state and helpers of the annual tax screens: the amounts entered on the first two
 * screens are kept here for the result screen.
 */
public class TaxHelper {
    public static float salary;
    public static float remuneration;
    public static float royalty;
    public static float deduct;
    public static float donation;

    // -1 until the first accepted call, since the clock may start below 500 ms.
    public static long lastClickTime = -1;

    // Makes the view as tall as the status bar, so content starts below it.
    public static void adjustNotch(Activity activity, View view) {
        Resources resources = activity.getResources();
        // Looks up the platform's status bar height by name; if no such resource exists the view
        // gets height 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(params);
    }

    /**
     * True within 500 ms of the last accepted click; a rejected click doesn't restart the window,
     * e.g. accepted at 1000 ms, 1300 is rejected and 1600 accepted.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // The quick deduction of the annual bracket that the taxable amount falls into.
    public static long getQuickDeduction(float taxable) {
        // Upper bounds are inclusive: 36000 gives 0, while 36001 and 100000 both give 2520.
        if (taxable <= 36000) return 0;
        if (taxable <= 144000) return 2520;
        if (taxable <= 300000) return 16920;
        if (taxable <= 420000) return 31920;
        if (taxable <= 660000) return 52920;
        if (taxable <= 960000) return 85920;
        return 181920;
    }

    // Digits with an optional fraction of one or two digits, e.g. "12.5".
    public static boolean isValidAmount(String amount) {
        // The whole string must match, so "12.", ".5", "-3" and "1.234" are all rejected.
        return amount != null && amount.matches("\\d+(\\.\\d{1,2})?");
    }
}
