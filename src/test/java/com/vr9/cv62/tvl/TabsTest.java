/*
 * Drives the app's main screen and checks its settings tab, tips tab and card stacks as a user
 * would reach them. Each test runs from a clean TestSupport.reset, starts a host activity and taps
 * views, then runs the main looper with idle so posted work completes. Each test then reads the
 * intents queued by nextStarted, or builds the next screen with startNext. Between taps on the
 * same screen the looper clock is moved on, so repeated clicks are not dropped as too fast.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextStarted;
import static com.vr9.cv62.tvl.TestSupport.setParam;
import static com.vr9.cv62.tvl.TestSupport.start;
import static com.vr9.cv62.tvl.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;
import com.vr9.cv62.tvl.only_watch.OnlyWatchFragment;
import com.vr9.cv62.tvl.view.HomeMessageView;
import com.vr9.cv62.tvl.view.flingswipe.SwipeFlingAdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.AppUtils;

/**
 * The settings tab, the tips tab and the knowledge card stack, driven from their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void reset() throws Exception {
        // Clears the statics that earlier tests in the same JVM left behind before any screen is
        // started.
        TestSupport.reset();
    }

    @Test
    public void settingRowsOpenTheirPages() {
        // The params are written before MainActivity starts, so that the rows read these URLs when
        // they are tapped.
        setParam("UrlTypeUserAgreement", "https://example.com/agreement");
        setParam("UrlTypePrivacy", "https://example.com/privacy");
        setParam("PrivacyPolicy", "v2");
        MainActivity main = start(MainActivity.class);
        // The privacy tag shows at first; the privacy row below hides it once the activity is
        // resumed again.
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        main.findViewById(R.id.rl_main_setting).performClick();
        // Runs the posted fragment switch so that settingFragment is shown before its view is
        // searched.
        idle(0);
        assertTrue(main.settingFragment.isVisible());
        View setting = main.settingFragment.requireView();

        setting.findViewById(R.id.rl_setting_invited).performClick();
        // nextStarted removes the intent from the application's queue, so each later call sees
        // only what the next tap started.
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/agreement"), intent.getData());

        // Moves the clock 600 ms, so the next row's click is not taken as a fast repeat and
        // dropped.
        idle(600);
        setting.findViewById(R.id.rl_test_google).performClick();
        intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/privacy"), intent.getData());
        // The privacy row stores the current PrivacyPolicy param, here "v2", in PreferenceUtil.
        assertEquals("v2", PreferenceUtil.getString("PrivacyPolicy", ""));
        // Back from the browser: the privacy tag is gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(View.GONE, main.viewTag.getVisibility());

        idle(600);
        setting.findViewById(R.id.rl_about_notice).performClick();
        assertEquals(PrecautionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(600);
        setting.findViewById(R.id.rl_setting_score).performClick();
        assertEquals(ContactUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tipsShowSevenImagesAndOpenTheTappedOne() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_main_calculation).performClick();
        idle(0);
        List<HomeMessageView> tips = new ArrayList<>();
        // Walks the whole fragment view tree, so the count does not depend on how the layout nests
        // the tips.
        collectTips(main.calculationFragment.requireView(), tips);
        Set<Integer> images = new HashSet<>();
        for (HomeMessageView tip : tips) {
            // The resource id each drawable was made from; the set of those ids has seven entries
            // only if no two tips share an image.
            images.add(shadowOf(tip.getDrawable()).getCreatedFromResId());
        }
        assertEquals(7, tips.size());
        assertEquals(7, images.size());

        // The fifth tip; any of them should open a page keyed by its own image id.
        HomeMessageView tapped = tips.get(4);
        int image = shadowOf(tapped.getDrawable()).getCreatedFromResId();
        tapped.performClick();
        MessageActivity message = (MessageActivity) startNext();
        // The image resource id itself travels as the "image" extra, and AppUtils maps that same
        // id to the title and text.
        assertEquals(image, message.getIntent().getIntExtra("image", 0));
        assertEquals(AppUtils.getMessageTitle(image), message.tv_message_title.getText().toString());
        assertEquals(AppUtils.getMessageContent(image), message.tv_message.getText().toString());
    }

    @Test
    public void knowledgeTabCardsFlingAndOpen() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_main_knowledge).performClick();
        idle(0);
        // The same check runs for the fragment inside MainActivity and, below, inside
        // OnlyWatchActivity.
        checkCardStack(main.onlyWatchFragment);
    }

    @Test
    public void browseModeCardsFlingAndOpen() {
        OnlyWatchActivity watch = start(OnlyWatchActivity.class);
        checkCardStack(watch.fragment);
    }

    /**
     * A left and a right fling each drop the top card; a tap opens the top card's page.
     */
    private static void checkCardStack(OnlyWatchFragment fragment) {
        SwipeFlingAdapterView stack = fragment.sfav_card;
        // One fling removes exactly one card, so the adapter count goes from 107 to 106 to 105
        // after a left and then a right fling.
        assertEquals(107, stack.getAdapter().getCount());
        // A drag of a third of the stack's width to the left, then the same to the right.
        drag(stack, -stack.getWidth() / 3f);
        assertEquals(106, stack.getAdapter().getCount());
        drag(stack, stack.getWidth() / 3f);
        assertEquals(105, stack.getAdapter().getCount());

        String title = ((TextView) stack.getSelectedView().findViewById(R.id.tv_title)).getText().toString();
        assertEquals("系统练字方法", title);
        // A drag of zero is a press and release in place, which the stack takes as a tap on the
        // top card.
        drag(stack, 0);
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(title, intent.getStringExtra("title"));
        String text = fragment.getString(R.string.calligraphy_content);
        assertEquals(text, intent.getStringExtra("text"));
        // Opens the detail screen with the same intent, to check that it shows the title and text
        // it was handed.
        EveryDayImageContentActivity detail = start(EveryDayImageContentActivity.class, intent);
        assertEquals(title, detail.tv_title.getText().toString());
        assertEquals(text, detail.tv_text.getText().toString());
    }

    /**
     * Presses the top card, moves it dx to the side and lets go, then waits out the fly-out.
     */
    private static void drag(SwipeFlingAdapterView stack, float dx) {
        View card = stack.getSelectedView();
        // Touches start at the middle of the stack and 100 px down; all three events share the
        // same down time.
        float x = stack.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + dx, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x + dx, 100, 0));
        // 300 ms on the looper clock lets the fly-out animation end and the adapter drop the card
        // before the next check.
        idle(300);
    }

    private static void collectTips(View view, List<HomeMessageView> tips) {
        // A HomeMessageView with no drawable is not counted; the code then searches its children
        // only if it is a ViewGroup.
        if (view instanceof HomeMessageView && ((HomeMessageView) view).getDrawable() != null) {
            tips.add((HomeMessageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTips(((ViewGroup) view).getChildAt(i), tips);
            }
        }
    }
}
