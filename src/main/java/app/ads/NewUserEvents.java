/*
 * Forwards analytics events only while the "newUser" preference is true. That preference defaults
 * to false, so nothing passes until the flag has been stored, and each gated method mirrors one of
 * the two plain report methods.
 */
package app.ads;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class NewUserEvents {

    public static void reportEvent(String eventId) {
    }

    public static void reportEventDetailed(String eventId, String key, String parameter) {
    }

    public static void reportIfNewUser(String eventId) {
        if (!PreferenceUtil.getBoolean("newUser", false)) {
            return;
        }

        reportEvent(eventId);
    }

    public static void reportIfNewUserDetailed(String eventId, String key, String parameter) {
        if (!PreferenceUtil.getBoolean("newUser", false)) {
            return;
        }

        reportEventDetailed(eventId, key, parameter);
    }
}
