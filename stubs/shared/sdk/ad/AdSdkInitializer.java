// Stand-in for the second ad SDK's initializer; no registry serves it and it shows no ads.
package shared.sdk.ad;

import android.content.Context;

/**
 * init accepts a Context and does nothing.
 */
public class AdSdkInitializer {
    public static void init(Context context) {
    }
}
