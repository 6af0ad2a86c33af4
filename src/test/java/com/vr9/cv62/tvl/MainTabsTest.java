/*
 * Robolectric tests that drive MainActivity through tab clicks, Back key events and event-bus
 * posts, then read its public fields to see which tab is current. Each test starts from
 * TestSupport.reset(). After a click or post, idle lets the queued main-thread work run before
 * anything is checked. assertShown is the shared check: exactly one of the six fragments is
 * visible and only its radio button is checked.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.setParam;
import static com.vr9.cv62.tvl.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shared.common.core.util.SpStore;

/**
 * MainActivity's tabs, back, update tag and event 3.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void reset() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void tabContainersSwitchFragments() {
        MainActivity main = start(MainActivity.class);
        // On start the first tab is current. The online tab's container is GONE, yet
        // onlineFragment still sits at index 1, so no click below can reach index 1.
        assertEquals(0, main.currentTab);
        assertShown(main, main.calculateFragment, main.rbt_main_remittance);
        assertEquals(View.GONE, main.rl_main_online.getVisibility());
        assertEquals(1, main.fragments.indexOf(main.onlineFragment));

        // The three arrays are paired by position: clicking rl_main_prove must give currentTab 2
        // and fragment 2, and so on. The last click goes back to rl_main_remittance at index 0,
        // which checks that switching back works too.
        int[] tabs = {R.id.rl_main_prove, R.id.rl_main_calculation, R.id.rl_main_knowledge,
                R.id.rl_main_setting, R.id.rl_main_remittance};
        int[] indexes = {2, 3, 4, 5, 0};
        RadioButton[] buttons = {main.rbt_main_prove, main.rbt_main_calculation, main.rbt_main_knowledge,
                main.rbt_main_setting, main.rbt_main_remittance};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // With no delay, this still runs whatever the click posted, so the fragment switch has
            // happened before the assertions.
            idle(0);
            assertEquals(indexes[i], main.currentTab);
            assertShown(main, main.fragments.get(indexes[i]), buttons[i]);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start(MainActivity.class);
        // The first press only shows the toast; the activity must not be finishing until a second
        // press.
        pressBack(main);
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());

        // A second press after the 2 s window only warns again.
        MainActivity later = start(MainActivity.class);
        // Clears the toast left over from the first activity, so the next assertion can only pass
        // on a toast shown by later.
        ShadowToast.reset();
        // Puts the last press 2100 ms back, 100 ms past the window, so this press counts as a
        // first press again.
        later.lastBackPressTime = System.currentTimeMillis() - 2100;
        pressBack(later);
        assertEquals(later.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(later.isFinishing());
    }

    @Test
    public void newerUpdateVersionShowsTheTag() {
        setParam("update_version", "1");
        // Each activity is started after its param is set, so each one shows the tag for its own
        // value.
        MainActivity same = start(MainActivity.class);
        assertEquals(View.GONE, same.iv_new_update.getVisibility());

        setParam("update_version", "2");
        MainActivity older = start(MainActivity.class);
        assertEquals(View.VISIBLE, older.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, older.viewTag.getVisibility());
    }

    @Test
    public void eventsReachBothListenersOfMainActivity() {
        MainActivity main = start(MainActivity.class);
        // Moves off tab 0 first, so the reset done by event 3 can be seen.
        main.findViewById(R.id.rl_main_setting).performClick();
        idle(0);
        assertEquals(5, main.currentTab);

        ContactUsActivity other = start(ContactUsActivity.class);
        // The event is posted from a different activity and still changes main, so the post is not
        // bound to the activity that sends it.
        other.postEventBus(3, null);
        idle(0);
        assertEquals(0, main.currentTab);
        assertShown(main, main.calculateFragment, main.rbt_main_remittance);

        // Event 5: the second listener's 5 s restart runs the notify step (the first waits 10 s).
        assertEquals(0, SpStore.getLong("lastPushTime", 0));
        other.postEventBus(5, null);
        // 5100 ms is 100 ms past the 5 s restart but under the 10 s wait, so only the second
        // listener can have set lastPushTime.
        idle(5100);
        assertTrue(SpStore.getLong("lastPushTime", 0) > 0);
    }

    private static void pressBack(MainActivity main) {
        // Only a key-down for Back is dispatched; the assertions after each call show this alone
        // is enough to count as a press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The fragment is the only one of the six shown, and only its tab button is checked.
     */
    private static void assertShown(MainActivity main, Fragment fragment, RadioButton button) {
        for (Fragment each : main.fragments) {
            // Compared by identity, so every other fragment must be hidden as well.
            assertEquals(each == fragment, each.isVisible());
        }
        // rbt_main_online is in the list too, so the button of the hidden tab must also stay
        // unchecked.
        RadioButton[] all = {main.rbt_main_remittance, main.rbt_main_online, main.rbt_main_prove,
                main.rbt_main_calculation, main.rbt_main_knowledge, main.rbt_main_setting};
        for (RadioButton each : all) {
            assertEquals(each == button, each.isChecked());
        }
    }
}
