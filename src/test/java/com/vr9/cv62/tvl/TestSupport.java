package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import common.app.core.util.TaxHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Shared steps of the tests.
 */
public final class TestSupport {

    /**
     * Sets a remote param the way the config stand-in keeps them.
     */
    public static void setParam(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_params", 0).edit().putString(key, value).commit();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the activity as the host would and forgets the fast-click time of earlier tests,
     * whose clock ran further than this one's.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        TaxHelper.lastClickTime = -1;
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Starts the activity that an earlier step asked for.
     */
    public static Activity startNext() {
        Intent intent = nextStarted();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
