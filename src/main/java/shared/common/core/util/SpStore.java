/*
 * Reads and writes plain values in the private "sp_store" preferences file, which is looked up
 * from the App instance on every call; each getter returns its default when the key is absent.
 */
package shared.common.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vr9.cv62.tvl.application.App;

/**
 * Static access to the app's "sp_store" preferences.
 */
public class SpStore {

    private static SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences("sp_store", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return getSp().getString(key, def);
    }

    /**
     * A key stored with another type makes these getters throw ClassCastException, e.g. reading a
     * String key with getInt.
     */
    public static int getInt(String key, int def) {
        return getSp().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return getSp().getLong(key, def);
    }

    // Stores a String, Integer or Long; other types are ignored.
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            return;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        editor.apply();
    }
}
