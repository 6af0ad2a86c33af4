/*
 * Binds CalendarAdapter to a horizontal RecyclerView in a bare activity and checks how each day
 * cell is styled and how clicks are reported. The setup builds four dates in the adapter's own
 * format, from yesterday to two days ahead, and sets the adapter's fields directly. The
 * "choose_day" preference decides which cell is styled as selected. Tests change the preference,
 * rebind and run the looper, then compare the text colours and background resource ids of the
 * cells.
 */
package com.vr9.cv62.tvl.adapter;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * CalendarAdapter's cells in a RecyclerView on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {
    /**
     * Chars 8 and 9 of this format are the day of the month, which the day cell shows without a
     * leading zero, so "09" shows as "9".
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    private final List<String> dates = new ArrayList<>();
    private final List<String> clicked = new ArrayList<>();
    private Activity activity;
    private RecyclerView recycler;
    private CalendarAdapter adapter;

    @Before
    public void showFourDaysFromYesterday() {
        // After the loop, index 0 is yesterday, 1 today, 2 tomorrow and 3 the day after.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < 4; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        activity = start(Activity.class);
        adapter = new CalendarAdapter();
        adapter.dates = dates;
        adapter.context = activity;
        adapter.dateFormat = format;
        // The listener records each reported date, so the test can check both the order of clicks
        // and which ones were dropped.
        adapter.listener = clicked::add;
        recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    }

    @Test
    public void todayAndChosenDayStyledApartAndClickHandsTheDate() {
        // Chooses tomorrow, so that today and the chosen day get their own, different styles.
        PreferenceUtil.put("choose_day", dates.get(2));
        show();
        assertPlainCell(0);
        // Today, when not chosen, keeps its own colour and the _o background.
        assertCell(1, R.color.color_4749a6_100, R.drawable.bg_item_calendar_o);
        assertCell(2, R.color.color_ffffff_100, R.drawable.bg_item_calendar_select);
        assertEquals(String.valueOf(Integer.parseInt(dates.get(3).substring(8))), cell(3).tv_item_days.getText().toString());
        assertFalse(cell(3).tv_item_weeks.getText().toString().isEmpty());

        cell(3).csl_item_calendar.performClick();
        cell(0).csl_item_calendar.performClick();
        // 600 ms later a click is accepted again, so the third click is reported.
        idle(600);
        cell(0).csl_item_calendar.performClick();
        // The second click came too fast and was dropped.
        assertEquals(List.of(dates.get(3), dates.get(0)), clicked);
    }

    @Test
    public void withoutAChoiceTodayIsChosenAndRebindingResetsTheOldChoice() {
        show();
        // With no stored choice, today is the selected cell.
        assertCell(1, R.color.color_ffffff_100, R.drawable.bg_item_calendar_select);

        PreferenceUtil.put("choose_day", dates.get(2));
        // Rebinding after the preference changes is what restyles the cells; idle then lays them
        // out again.
        adapter.notifyDataSetChanged();
        idle(0);
        assertCell(1, R.color.color_4749a6_100, R.drawable.bg_item_calendar_o);
        assertCell(2, R.color.color_ffffff_100, R.drawable.bg_item_calendar_select);

        PreferenceUtil.put("choose_day", dates.get(3));
        adapter.notifyDataSetChanged();
        idle(0);
        // The old chosen cell goes back to plain, so binding resets each style and does not only
        // add the new one.
        assertPlainCell(2);
        assertCell(3, R.color.color_ffffff_100, R.drawable.bg_item_calendar_select);
    }

    private void show() {
        recycler.setAdapter(adapter);
        // Attaching the RecyclerView as content lets the next idle lay out and bind the cells.
        activity.setContentView(recycler);
        idle(0);
    }

    private CalendarAdapter.ViewHolder cell(int position) {
        return (CalendarAdapter.ViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    private void assertPlainCell(int position) {
        CalendarAdapter.ViewHolder cell = cell(position);
        // Colours are resolved through resources, so the test compares the same int values that
        // the adapter sets.
        assertEquals(activity.getResources().getColor(R.color.color_131415_60), cell.tv_item_days.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.color_666666_60), cell.tv_item_weeks.getCurrentTextColor());
        assertEquals(R.drawable.bg_item_calendar_n, shadowOf(cell.csl_item_calendar.getBackground()).getCreatedFromResId());
    }

    private void assertCell(int position, int color, int background) {
        CalendarAdapter.ViewHolder cell = cell(position);
        int expected = activity.getResources().getColor(color);
        assertEquals("day " + position, expected, cell.tv_item_days.getCurrentTextColor());
        assertEquals("week " + position, expected, cell.tv_item_weeks.getCurrentTextColor());
        // The position in each message shows which cell failed.
        assertEquals("background " + position, background, shadowOf(cell.csl_item_calendar.getBackground()).getCreatedFromResId());
    }
}
