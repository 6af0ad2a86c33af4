/*
 * Starts each of the smaller activities on its own, taps its views, and reads its fields or
 * ShadowActivity results. Clicks are often followed by idle(600): the declaration test shows that
 * a click too soon after the last one is dropped, and the pause keeps the next tap from being
 * dropped. dialogs() counts the extra layers over the content view, so exit dialogs can be counted
 * without a dialog API.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextStarted;
import static com.vr9.cv62.tvl.TestSupport.setParam;
import static com.vr9.cv62.tvl.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.CityModel;
import com.vr9.cv62.tvl.only_watch.OnlyAboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.main.core.common.util.SoundPlayer;

/**
 * The smaller screens, each from its own views.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void reset() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void declarationResultAsksBeforeLeavingAndDropsFastClicks() {
        // The amount is read from PreferenceUtil when the activity starts, so it is stored before
        // start.
        PreferenceUtil.put("money", 1234L);
        DeclarationResultActivity result = start(DeclarationResultActivity.class);
        assertEquals("1234元", result.tv_money.getText().toString());

        result.findViewById(R.id.tv_home).performClick();
        // Two quick taps still give just one dialog.
        result.findViewById(R.id.tv_home).performClick();
        assertEquals(1, dialogs(result));
        result.findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, dialogs(result));
        // Too soon after the last click: dropped. Later: acts.
        result.findViewById(R.id.tv_complete).performClick();
        assertEquals(0, dialogs(result));
        // 600 ms after the last click, the same button acts again.
        idle(600);
        result.findViewById(R.id.tv_complete).performClick();
        assertEquals(1, dialogs(result));
        result.findViewById(R.id.tv_cancel).performClick();
        assertFalse(result.isFinishing());

        // Back does not finish at once; it opens the exit dialog, and only tv_confirm finishes.
        result.onBackPressed();
        assertEquals(1, dialogs(result));
        result.findViewById(R.id.tv_confirm).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void citySelectReturnsTheTappedCity() {
        CitySelectActivity select = start(CitySelectActivity.class);
        ListView list = select.findViewById(R.id.list_select_cities);
        assertEquals("赣州", list.getAdapter().getItem(0).toString());
        // Position 1 and id 1 choose the second item; the activity answers with result code 133
        // and the chosen CityModel under "select_city".
        list.performItemClick(null, 1, 1);
        assertEquals(133, shadowOf(select).getResultCode());
        CityModel city = (CityModel) shadowOf(select).getResultIntent().getSerializableExtra("select_city");
        assertEquals("银川", city.chineseName);
        assertTrue(select.isFinishing());
    }

    @Test
    public void moreEntriesCallTheirPerson() {
        MoreActivity more = start(MoreActivity.class);
        int[] entries = {R.id.ad_bg_iv_1, R.id.ad_bg_iv_2, R.id.ad_bg_iv_3, R.id.ad_bg_iv_4, R.id.teach_ll_one, R.id.teach_ll_two};
        for (int i = 0; i < entries.length; i++) {
            more.findViewById(entries[i]).performClick();
            // The pause between entries keeps each click from being dropped as too fast.
            idle(600);
            Intent call = nextStarted();
            assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
            int type = call.getIntExtra("type", -1);
            // The four image entries give types 1 to 4 in order; the test only bounds the two
            // teach entries' type to that same range.
            if (i < 4) {
                assertEquals(i + 1, type);
            } else {
                assertTrue(type >= 1 && type <= 4);
            }
        }
        more.onBackPressed();
        assertEquals(1, dialogs(more));
    }

    @Test
    public void callRingsThenOffersTheAnswerAndHangsUp() {
        Context context = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer only plays data sources it has media info for; this gives the ring
        // 10000 ms of length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.xiaoxinqing),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        CallActivity call = start(CallActivity.class, new Intent(context, CallActivity.class).putExtra("type", 3));
        assertEquals("张小纤", call.tv_name.getText().toString());
        MediaPlayer player = SoundPlayer.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, call.rtl_start.getVisibility());
        assertEquals(View.GONE, call.iv_fore.getVisibility());

        // The sound is 10 s long, so stopping it at 3 s must come from the activity, which also
        // swaps the ringing views for the answer views.
        idle(3000);
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, call.rtl_start.getVisibility());
        assertEquals(View.VISIBLE, call.iv_fore.getVisibility());
        assertEquals(View.VISIBLE, call.tv_tips.getVisibility());

        call.onBackPressed();
        assertEquals(1, dialogs(call));
        call.findViewById(R.id.tv_cancel).performClick();
        assertFalse(call.isFinishing());

        // Hanging up finishes the activity, clears SoundPlayer.mediaPlayer and releases the
        // player, which leaves it in the END state.
        call.findViewById(R.id.tvNo).performClick();
        assertTrue(call.isFinishing());
        assertNull(SoundPlayer.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void pagesShowTheirExtrasAndClose() {
        Context context = RuntimeEnvironment.getApplication();
        EveryDayLongActivity tall = start(EveryDayLongActivity.class, new Intent(context, EveryDayLongActivity.class)
                .putExtra("width", 750).putExtra("height", 6000).putExtra("src", R.mipmap.ic_bbc_poster));
        // The width and height extras become the image's "width:height" dimension ratio.
        assertEquals("750:6000", ((ConstraintLayout.LayoutParams) tall.iv_src.getLayoutParams()).dimensionRatio);

        EveryDayImageContentActivity content = start(EveryDayImageContentActivity.class, new Intent(context, EveryDayImageContentActivity.class)
                .putExtra("src", R.mipmap.ic_bbc_poster).putExtra("title", "标题").putExtra("text", "正文"));
        assertEquals(R.mipmap.ic_bbc_poster, shadowOf(content.iv_src.getDrawable()).getCreatedFromResId());
        assertEquals("标题", content.tv_title.getText().toString());
        assertEquals("正文", content.tv_text.getText().toString());

        // Every page closes from its iv_back; the class name is the failure message.
        for (Activity page : new Activity[]{tall, content, start(ContactUsActivity.class), start(PrecautionsActivity.class)}) {
            page.findViewById(R.id.iv_back).performClick();
            idle(600);
            assertTrue(page.getLocalClassName(), page.isFinishing());
        }
    }

    @Test
    public void onlyAboutRowsOpenTheirPages() {
        // The first two rows open these params as ACTION_VIEW URIs; the last two start activities
        // by class.
        setParam("UrlTypeUserAgreement", "https://example.com/agreement");
        setParam("UrlTypePrivacy", "https://example.com/privacy");
        OnlyAboutActivity about = start(OnlyAboutActivity.class);
        int[] rows = {R.id.rl_setting_invited, R.id.rl_test_google, R.id.rl_about_notice, R.id.rl_setting_score};
        String[] opens = {"https://example.com/agreement", "https://example.com/privacy",
                PrecautionsActivity.class.getName(), ContactUsActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            idle(600);
            Intent intent = nextStarted();
            if (i < 2) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(Uri.parse(opens[i]), intent.getData());
            } else {
                assertEquals(opens[i], intent.getComponent().getClassName());
            }
        }
        about.findViewById(R.id.iv_back).performClick();
        idle(0);
        assertTrue(about.isFinishing());
    }

    /**
     * Exit dialogs showing: AnyLayer's stand-in adds each as a layer over the content view.
     */
    private static int dialogs(Activity activity) {
        // The content view's first child is the screen itself, so the count is 0 with no dialog.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1;
    }
}
