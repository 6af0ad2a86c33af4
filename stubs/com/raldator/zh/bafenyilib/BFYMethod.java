// Stand-in for the maker's app SDK (bafenyilib) BFYMethod: the SDK is not served by any registry
// here. State comes from the stored remote params and preferences.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class BFYMethod {

    public static boolean isReviewState() {
        return PreferenceUtil.getBoolean("isAudit", false);
    }

    public static boolean isShowAdState() {
        return !"off".equals(BFYConfig.getOtherParamsForKey("isShowAd", ""));
    }

    // The page address is the remote param named after the type, e.g. "UrlTypePrivacy".
    public static void openUrl(Activity activity, Enum.UrlType type) {
        String url = BFYConfig.getOtherParamsForKey(type.name(), "");
        if (url == null || url.isEmpty()) {
            url = "about:blank";
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no browser on this device
        }
    }
}
