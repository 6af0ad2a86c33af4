/*
 * Tests MainActivity's push loop. Event 5 starts it and event 4 stops it; a push is read back as
 * the notification posted under id 10284 on the shadow NotificationManager. Before each test, two
 * notify items are saved, so the layout and icon of successive pushes can be told apart. Pushes
 * are gated by lastPushTime in SpStore and by the wakeupPushMaxNum param, and the test sets both
 * directly between minutes of idling.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.NotifyHelper;
import shared.common.core.util.SpStore;

/**
 * MainActivity's notify loop, started by event 5 and stopped by event 4.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    /**
     * Each later check idles one MINUTE; the assertions rely on that giving the loop a pass.
     */
    private static final long MINUTE = 60_000;

    private MainActivity main;

    @Before
    public void reset() throws Exception {
        TestSupport.reset();
        // Two items, so the first and second push can be told apart by their layout and icon; the
        // URLs are never loaded here.
        NotifyHelper.saveNotifyContent("{\"item\":["
                + "{\"url\":\"http://127.0.0.1:9/a\",\"title\":\"A\",\"go\":\"appBrowser\",\"content\":\"a\",\"type\":\"112\"},"
                + "{\"url\":\"http://127.0.0.1:9/b\",\"title\":\"B\",\"go\":\"appBrowser\",\"content\":\"b\",\"type\":\"99\"}]}");
        main = TestSupport.start(MainActivity.class);
    }

    private Notification shown() {
        // Every push uses this id, so a new object here means a new push, and the same object
        // means there was none.
        return shadowOf(main.getSystemService(NotificationManager.class)).getNotification(10284);
    }

    private void assertLooks(Notification notification, int layout, int icon) {
        assertEquals(layout, notification.contentView.getLayoutId());
        Context app = RuntimeEnvironment.getApplication();
        // Inflates the RemoteViews into real views so the icon can be read; comparing constant
        // states matches the drawable's resource rather than the instance.
        ImageView view = notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.icon);
        assertEquals(app.getDrawable(icon).getConstantState(), view.getDrawable().getConstantState());
    }

    @Test
    public void eventFivePostsNotificationAfterDelay() {
        main.postEventBus(5, null);
        // 4000 ms after event 5 there is nothing yet; 6000 ms more, 10 s in total, brings the
        // first push.
        idle(4000);
        assertNull(shown());
        idle(6000);
        assertLooks(shown(), R.layout.customer_notitfication_layout2, R.mipmap.icon_notify_112);
    }

    @Test
    public void gapDailyCapAndEventFourHold() {
        // A cap of two pushes, so the third due push below is held by the cap.
        TestSupport.setParam("wakeupPushMaxNum", "2");
        main.postEventBus(5, null);
        idle(10_000);
        Notification first = shown();

        // Ten minutes must pass since the last push (wall clock, kept in SpStore).
        SpStore.put("lastPushTime", System.currentTimeMillis() - 9 * MINUTE);
        idle(MINUTE);
        // 9 minutes back is under the gap, so the minute of idling brings no new push.
        assertSame(first, shown());
        // Exactly 10 minutes back is enough for the next pass to push again.
        SpStore.put("lastPushTime", System.currentTimeMillis() - 10 * MINUTE);
        idle(MINUTE);
        Notification second = shown();
        assertNotSame(first, second);
        // The second push uses the other item's layout and icon, so the item changes from one push
        // to the next.
        assertLooks(second, R.layout.customer_notitfication_layout, R.mipmap.icon_notify_19);

        // Two a day at most.
        SpStore.put("lastPushTime", System.currentTimeMillis() - 10 * MINUTE);
        idle(MINUTE);
        // The gap is met again, but two pushes already count against the cap of two, so nothing
        // new is posted.
        assertSame(second, shown());

        // Event 4 stops the loop even where a push would be due.
        TestSupport.setParam("wakeupPushMaxNum", "3");
        main.postEventBus(4, null);
        idle(MINUTE);
        assertSame(second, shown());
        main.postEventBus(5, null);
        // Event 5 starts the loop again, and after its 10 s wait a third push appears, now under
        // the cap of three.
        idle(10_000);
        assertNotSame(second, shown());
    }
}
