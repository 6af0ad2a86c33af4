/*
 * Tests the start path from the manifest's launcher: consent in SplashActivity, refusal and
 * browse-only, opening pushed notifications, and the splash ad on return from the background.
 * launch() starts the launcher activity, while enterMain() and leaveAndReturn() build the
 * controllers by hand to follow the host's order of lifecycle calls. Time spent away is also taken
 * off App.lastAdTime, as idling does not move the wall clock. The two NOTIFY items differ in "go",
 * which decides the activity a tap opens.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextStarted;
import static com.vr9.cv62.tvl.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentData;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.ads.NotifyHelper;

/**
 * The start from the manifest's launcher, consent, refusal, notification entry and the
 * return-from-background ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String PAGE = "http://127.0.0.1:9/page";
    private static final String OTHER = "http://127.0.0.1:9/other";
    /**
     * Two items that differ in their "go" value: the first opens in UrlActivity after splash and
     * main, the second goes straight to BrowserUrlActivity.
     */
    private static final String NOTIFY = "{\"item\":["
            + "{\"url\":\"" + PAGE + "\",\"title\":\"One\",\"go\":\"appBrowser\",\"content\":\"c1\",\"type\":\"3\"},"
            + "{\"url\":\"" + OTHER + "\",\"title\":\"Two\",\"go\":\"systemBrowser\",\"content\":\"c2\",\"type\":\"3\"}]}";

    private Context context;

    @Before
    public void reset() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestSupport.reset();
    }

    private Intent launchIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private Activity launch() throws Exception {
        Intent launch = launchIntent();
        return TestSupport.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    }

    @Test
    public void firstStartAsksConsentAgreeOpensMainAndIsRemembered() throws Exception {
        // The notify param is set before launch; the assertion below shows both items are loaded
        // once consent is given.
        TestSupport.setParam("notifyContent", NOTIFY);
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        View agree = splash.findViewById(R.id.tvKnow);
        assertTrue(agree.isShown());
        // Nothing starts before the user answers the consent dialog.
        assertNull(nextStarted());

        agree.performClick();
        idle(0);
        // Agreeing removes the dialog, finishes the splash, marks App as initialised with its oaid
        // ready, and loads both notify items.
        assertNull(splash.findViewById(R.id.tvKnow));
        assertTrue(splash.isFinishing());
        assertTrue(App.getAppInstance().isInitialized);
        assertTrue(App.getAppInstance().oaidReady);
        assertEquals(2, NotifyContentDataBean.getInstance().getNotifyContentDataList().size());
        MainActivity main = (MainActivity) startNext();
        assertEquals(0, main.currentTab);
        assertTrue(main.rbt_main_remittance.isChecked());
        assertTrue(main.calculateFragment.isVisible());

        // Consent is remembered: a second launch shows no dialog and goes straight on to
        // MainActivity.
        Activity again = launch();
        assertNull(again.findViewById(R.id.tvKnow));
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refuseTwiceClosesAndOnlyWatchBrowses() throws Exception {
        Activity splash = launch();
        // The first refusal only offers tv_only_watch; the second closes with nothing started and
        // consent still false.
        splash.findViewById(R.id.tvRefuse).performClick();
        assertTrue(splash.findViewById(R.id.tv_only_watch).isShown());
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.tvRefuse).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertFalse(PreferenceUtil.getBoolean("isAgreePrivacy", false));

        Activity again = launch();
        again.findViewById(R.id.tvRefuse).performClick();
        // Browse-only from a fresh launch opens OnlyWatchActivity and sets App.isBrowseOnly, with
        // its top bar in the first layout.
        again.findViewById(R.id.tv_only_watch).performClick();
        assertTrue(again.isFinishing());
        OnlyWatchActivity watch = (OnlyWatchActivity) startNext();
        assertTrue(App.getAppInstance().isBrowseOnly);
        assertEquals(View.VISIBLE, watch.fragment.cl_top.getVisibility());
        assertEquals(View.INVISIBLE, watch.fragment.cl_top_two.getVisibility());
    }

    @Test
    public void notificationOpensItsUrl() throws Exception {
        // Consent is stored first, so a tap goes through the splash without the dialog.
        PreferenceUtil.put("isAgreePrivacy", true);
        NotifyHelper.saveNotifyContent(NOTIFY);
        List<NotifyContentData> items = NotifyContentDataBean.getInstance().getNotifyContentDataList();

        NotifyHelper.showNotification(context, items.get(0));
        tapNotification();
        // The appBrowser item passes through SplashActivity and MainActivity before UrlActivity
        // loads its URL, and launchSource is 0 afterwards.
        assertTrue(startNext() instanceof SplashActivity);
        assertTrue(startNext() instanceof MainActivity);
        UrlActivity page = (UrlActivity) startNext();
        assertEquals(PAGE, shadowOf(page.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        assertEquals(0, App.launchSource);

        NotifyHelper.showNotification(context, items.get(1));
        tapNotification();
        // The systemBrowser item opens BrowserUrlActivity directly, with the item's title in the
        // bar.
        BrowserUrlActivity browser = (BrowserUrlActivity) startNext();
        assertEquals(OTHER, shadowOf(browser.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        assertEquals("Two", browser.tv_web_title.getText().toString());
    }

    private void tapNotification() throws Exception {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Sending the PendingIntent does what a tap on the notification does.
        shadowOf(manager).getNotification(10284).contentIntent.send();
    }

    @Test
    public void returnFromBackgroundShowsSplashAd() throws Exception {
        ActivityController<MainActivity> main = enterMain();
        main.pause().stop();
        away(1000);
        main.restart().resume();
        // 99 ms after resuming nothing has started; 1 ms more brings the ad, so it starts exactly
        // 100 ms after the return.
        idle(99);
        assertNull(nextStarted());
        idle(1);
        Intent ad = nextStarted();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        // SplashAdActivity is already finishing once it has started.
        assertTrue(TestSupport.start(SplashAdActivity.class, ad).isFinishing());
    }

    @Test
    public void noSplashAdWithinIntervalOnBanAdOrInReview() throws Exception {
        ActivityController<MainActivity> main = enterMain();
        // 300 ms away is too short for an ad.
        assertNull(leaveAndReturn(main, 300));

        PreferenceUtil.put("banAd", true);
        // banAd blocks one ad and is then stored as false; the default true in the read shows a
        // false value is really stored.
        assertNull(leaveAndReturn(main, 1000));
        assertFalse(PreferenceUtil.getBoolean("banAd", true));

        PreferenceUtil.put("isAudit", true);
        assertNull(leaveAndReturn(main, 1000));

        PreferenceUtil.put("isAudit", false);
        // The same 1000 ms away that was blocked before now brings the ad, so the earlier nulls
        // came from the flags, not from the time.
        assertNotNull(leaveAndReturn(main, 1000));
    }

    /**
     * Launches with consent kept, as the host does: the splash pauses, MainActivity comes up, the
     * finished splash stops and is destroyed.
     */
    private ActivityController<MainActivity> enterMain() {
        PreferenceUtil.put("isAgreePrivacy", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        // The splash pauses before MainActivity is built, and is only stopped and destroyed after
        // MainActivity is set up, as on a device.
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        splash.stop().destroy();
        // 2000 ms lets MainActivity's startup work run before the test begins leaving and
        // returning.
        idle(2000);
        return main;
    }

    /**
     * App.lastAdTime is wall-clock time, which idling the looper does not move: the time away is
     * taken off it.
     */
    private static void away(long millis) {
        // Setting the last ad time back stands for the same time passing on the wall clock.
        App.getAppInstance().lastAdTime -= millis;
        idle(millis);
    }

    /**
     * restart() is the host's way back (onRestart, onStart); start() then resume() would start twice.
     */
    private Intent leaveAndReturn(ActivityController<MainActivity> main, long awayMillis) {
        main.pause().stop();
        away(awayMillis);
        main.restart().resume();
        // 200 ms is past the 100 ms delay after returning, so an ad that is due has already
        // started by now.
        idle(200);
        return nextStarted();
    }
}
