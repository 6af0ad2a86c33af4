/*
 * Holds the steps that all the tests share: wiping statics between tests, writing remote params,
 * running the main looper, reading toasts, and starting activities from queued intents. The start
 * methods reset the fast-click clock and run the looper, so every screen is resumed and idle
 * before a test touches it.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.main.core.common.util.SoundPlayer;
import butterknife.internal.DebouncingOnClickListener;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import common.app.core.util.TaxHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Shared steps of the tests.
 */
public final class TestSupport {

    /**
     * Statics outlive a test in this JVM: screens of earlier tests stay on the default EventBus,
     * and ButterKnife may still hold its one-click lock. Each test starts from none of that.
     */
    public static void reset() {
        // With defaultInstance null, the next EventBus.getDefault builds a new bus with no old
        // subscribers on it.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        App.launchSource = 0;
        App.insertAdEnabled = false;
        App.updateTagShown = false;
        NotifyContentDataBean.instance = null;
        AdManager.insertShowing = false;
        AdManager.isChuPin = false;
        SoundPlayer.mediaPlayer = null;
        // The chained assignment sets all five TaxHelper amounts to 0.
        TaxHelper.salary = TaxHelper.remuneration = TaxHelper.royalty = TaxHelper.deduct = TaxHelper.donation = 0;
    }

    /**
     * Sets a remote param the way the config stand-in keeps them.
     */
    public static void setParam(String key, String value) {
        // commit writes the value synchronously, so an activity started right after it already
        // sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_params", 0).edit().putString(key, value).commit();
    }

    public static void idle(long millis) {
        // Moves the main looper clock ahead and runs every task that falls due, including those
        // posted by the tasks it runs; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The text of the last toast that AndroidUtilCode's ToastUtils showed: it sets the text on the
     * toast's own view.
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast was shown since the last ShadowToast.reset.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static Intent nextStarted() {
        // Each call removes and returns the oldest started intent, and gives null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the activity as the host would and forgets the fast-click time of earlier tests,
     * whose clock ran further than this one's.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // With -1, the first click in the new activity is never taken as a fast repeat.
        TaxHelper.lastClickTime = -1;
        // setup takes the activity through create, start, resume and visible, as a launch would.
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
            // If no activity was queued, intent is null and this line throws a
            // NullPointerException; a class that cannot be found fails the test as an
            // AssertionError.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
