/*
 * A single static pass-through that gives the ad SDK the current activity; it keeps no state.
 */
package app.ads;

import android.app.Activity;

import com.bfy.adlibrary.BFYAdMethod;

public class AdLocationReporter {
    /**
     * Hands the screen that shows the ads to the ad SDK.
     */
    public static void reportLocation(Activity activity) {
        BFYAdMethod.reportLocation(activity);
    }
}
