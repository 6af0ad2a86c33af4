/*
 * Checks UrlActivity against the URL it reads from the "myUrl" preference: the page is loaded into
 * the AgentWeb WebView, and the close button steps back through the WebView history before it
 * finishes the screen. An empty value finishes the activity during setup, before any WebView is
 * built.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * UrlActivity shows the page stored under "myUrl".
 */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    /**
     * ShadowWebView only records loaded URLs, so this address is never fetched.
     */
    private static final String PAGE = "http://127.0.0.1:9/page";

    @Test
    public void loadsMyUrlAndCloseStepsBackFirst() {
        PreferenceUtil.put("myUrl", PAGE);
        UrlActivity page = TestSupport.start(UrlActivity.class);
        WebView web = page.agentWeb.getWebCreator().getWebView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        shadow.setCanGoBack(true);
        page.findViewById(R.id.iv_close).performClick();
        // While the WebView can go back, close goes back once and leaves the activity open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());

        shadow.setCanGoBack(false);
        page.findViewById(R.id.iv_close).performClick();
        // The back count stays at 1 because, with no history, close finishes the screen instead.
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyMyUrlClosesAtOnce() {
        PreferenceUtil.put("myUrl", "");
        // Built directly, without TestSupport.start and its idle, since the activity finishes
        // inside setup.
        ActivityController<UrlActivity> controller = Robolectric.buildActivity(UrlActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().agentWeb);
        // Driving the finished activity through to destroy checks that teardown copes with
        // agentWeb being null.
        controller.pause().stop().destroy();
    }
}
