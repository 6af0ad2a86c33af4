/*
 * Robolectric tests of how the screens use ads: the layout ad and exit dialog on info pages, the
 * reward ad before the quick estimate result, the review state that skips ads, the order of reward
 * callbacks, and the switches that gate insert ads. Each test resets static state first. The main
 * looper is driven with TestSupport.idle, because ad reports arrive as posted tasks. Remote
 * switches are set with TestSupport.setParam before a screen starts.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdDialogListener;
import app.ads.AdManager;
import app.ads.RewardListener;

/**
 * The reward, exit, insert and layout ads as the screens use them, over the ad SDK
 * stand-in (it reports shown then closed on the main looper, or an error for a finishing activity).
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void resetStatics() {
        // AdManager and App keep static flags such as insertShowing and insertAdEnabled, which
        // would otherwise carry over between tests.
        TestSupport.reset();
    }

    @Test
    public void processOverviewBackAsksBeforeLeavingAndItsLayoutAdCloses() {
        ProcessOverviewActivity activity = TestSupport.start(ProcessOverviewActivity.class);
        FrameLayout pageAd = activity.findViewById(R.id.flt_ad);
        // The page's layout ad is the single child of flt_ad; its close button hides the ad and
        // then itself.
        assertEquals(1, pageAd.getChildCount());
        activity.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, pageAd.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_close).getVisibility());

        // Back opens the exit dialog; back again is swallowed, cancel dismisses the dialog and
        // keeps the page, and confirm finishes it.
        pressBack(activity);
        assertNotNull("back opens the exit dialog", activity.findViewById(R.id.tv_confirm));
        pressBack(activity);
        assertFalse("back on the dialog neither closes the page nor the dialog", activity.isFinishing());
        activity.findViewById(R.id.tv_cancel).performClick();
        assertNull(activity.findViewById(R.id.tv_cancel));
        assertFalse(activity.isFinishing());

        pressBack(activity);
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeShortcutsOpenInfoPagesWithTheirAdThatLeaveThroughTheDialog() {
        MainActivity main = TestSupport.start(MainActivity.class);
        View tab = main.calculateFragment.getView();
        int[] shortcuts = {R.id.tv_policy_introduction, R.id.tv_process_overview, R.id.tv_hot_issues};
        Class<?>[] pages = {PolicyIntroductionActivity.class, ProcessOverviewActivity.class, HotIssuesActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // Time is advanced before each tap, so a tap isn't dropped as a repeat of the previous
            // shortcut's.
            TestSupport.idle(600);
            tab.findViewById(shortcuts[i]).performClick();
            Activity page = TestSupport.startNext();
            assertEquals(pages[i], page.getClass());
            assertEquals(1, ((FrameLayout) page.findViewById(R.id.flt_ad)).getChildCount());
            // Called directly rather than through pressBack; the dialog's confirm view can be
            // found right after.
            page.onBackPressed();
            page.findViewById(R.id.tv_confirm).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void quickEstimateShowsTheRewardAdThenTheResult() {
        MainActivity main = TestSupport.start(MainActivity.class);
        View tab = main.calculateFragment.getView();
        ((EditText) tab.findViewById(R.id.edt_money)).setText("4000");
        tab.findViewById(R.id.ok_tv).performClick();
        // This toast has a custom view, so its text is read from that view rather than through
        // TestSupport.toastText.
        assertEquals("广告后进行年度汇算", toastViewText());
        assertNull("the result waits for the ad", TestSupport.nextStarted());

        // Idling delivers the ad's shown and closed reports, after which the result page is
        // started.
        TestSupport.idle(0);
        Activity result = TestSupport.startNext();
        assertTrue(result instanceof HomeCalculationResultActivity);
        // A monthly wage of 4000 gives this result text.
        assertEquals("2845.23", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
        // The result's button moves on to DeclarationTwoActivity and closes the result page.
        result.findViewById(R.id.rtl_button).performClick();
        assertEquals(DeclarationTwoActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void quickEstimateRejectsEmptyAndZero() {
        MainActivity main = TestSupport.start(MainActivity.class);
        View tab = main.calculateFragment.getView();
        for (String input : new String[]{"", "0"}) {
            // Cleared each round, so the toast checked below comes from this input and not the
            // previous one.
            ShadowToast.reset();
            ((EditText) tab.findViewById(R.id.edt_money)).setText(input);
            // 600 ms pass before each tap, so the second input's tap isn't taken as a repeat.
            TestSupport.idle(600);
            tab.findViewById(R.id.ok_tv).performClick();
            TestSupport.idle(0);
            assertEquals(input, "请输入您的月工资", TestSupport.toastText());
            assertNull(input, TestSupport.nextStarted());
        }
    }

    @Test
    public void reviewStateHidesAdBadgesAndOpensTheResultWithoutAd() {
        TestSupport.setParam("ShowInsertAd", "on");
        TestSupport.setParam("policy_introduction", "on");
        // With isAudit set, the badges stay hidden even though both insert switches are on.
        PreferenceUtil.put("isAudit", true);
        MainActivity main = TestSupport.start(MainActivity.class);
        View tab = main.calculateFragment.getView();
        for (int id : new int[]{R.id.iv_ad_one, R.id.iv_ad_two, R.id.iv_ad_three, R.id.iv_ad_flag}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }

        ((EditText) tab.findViewById(R.id.edt_money)).setText("4000");
        tab.findViewById(R.id.ok_tv).performClick();
        // Started by the click itself, with no idle and no toast in between.
        Intent next = TestSupport.nextStarted();
        assertEquals("opened at once, no ad", HomeCalculationResultActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rewardFollowsTheSdkReports() {
        Activity activity = TestSupport.start(ProcessOverviewActivity.class);
        List<String> heard = new ArrayList<>();
        // Whether the third argument is false or true, both calls report show then reward in call
        // order, and only once the looper runs.
        AdManager.showRewardAd(activity, "", false, recorder(heard));
        AdManager.showRewardAd(activity, "", true, recorder(heard));
        assertTrue("nothing before the SDK reports", heard.isEmpty());
        TestSupport.idle(0);
        assertEquals(List.of("show", "reward", "show", "reward"), heard);

        heard.clear();
        // A finishing activity makes the SDK report an error, so neither callback is called.
        activity.finish();
        AdManager.showRewardAd(activity, "", false, recorder(heard));
        TestSupport.idle(0);
        assertEquals("an SDK error gives no reward", List.of(), heard);

        // With ads switched off, the reward comes synchronously and without onShow.
        TestSupport.setParam("isShowAd", "off");
        AdManager.showRewardAd(activity, "", false, recorder(heard));
        assertEquals("ads off: the reward at once", List.of("reward"), heard);
    }

    @Test
    public void insertAdNeedsBothSwitchesAndShowsOncePerScreen() {
        TestSupport.setParam("ShowInsertAd", "on");
        TestSupport.setParam("policy_introduction", "on");
        MainActivity main = TestSupport.start(MainActivity.class);
        View tab = main.calculateFragment.getView();
        // Badges follow each screen's own key: policy_introduction is on, while iv_ad_two's key
        // was never set.
        assertEquals("key on", View.VISIBLE, tab.findViewById(R.id.iv_ad_one).getVisibility());
        assertEquals("key off", View.GONE, tab.findViewById(R.id.iv_ad_two).getVisibility());

        int[] shown = new int[1];
        AdDialogListener counter = new AdDialogListener() {
            @Override
            public void onConfirm() {
                shown[0]++;
            }

            @Override
            public void onCancel() {
            }
        };
        // process_overview's key is off, so that call shows nothing; the second
        // policy_introduction call is refused because the first set insertShowing.
        AdManager.showInsertAd(main, "process_overview", counter);
        AdManager.showInsertAd(main, "policy_introduction", counter);
        AdManager.showInsertAd(main, "policy_introduction", counter);
        TestSupport.idle(0);
        assertEquals("once, and only for a key that is on", 1, shown[0]);

        TestSupport.setParam("process_overview", "on");
        TestSupport.start(ProcessOverviewActivity.class);
        assertTrue("a new screen asks for its own", AdManager.insertShowing);

        TestSupport.setParam("ShowInsertAd", "off");
        main = TestSupport.start(MainActivity.class);
        // With the global switch off, App.insertAdEnabled is false when the screen starts, and
        // even a per-key switch that is on shows nothing.
        assertFalse(App.insertAdEnabled);
        assertEquals("global switch off", View.GONE, main.calculateFragment.getView().findViewById(R.id.iv_ad_one).getVisibility());
        // Cleared by hand, so only the global switch can explain the count staying at 1.
        AdManager.insertShowing = false;
        AdManager.showInsertAd(main, "policy_introduction", counter);
        TestSupport.idle(0);
        assertEquals(1, shown[0]);
    }

    /**
     * Sends a full key press, down then up, and runs posted work so any dialog is up before the
     * caller checks.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.idle(0);
    }

    /**
     * Expects the latest toast to carry a TextView as its custom view.
     */
    private static String toastViewText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Records each callback in arrival order, so tests compare whole sequences.
     */
    private static RewardListener recorder(List<String> heard) {
        return new RewardListener() {
            @Override
            public void onShow() {
                heard.add("show");
            }

            @Override
            public void onReward() {
                heard.add("reward");
            }
        };
    }
}
