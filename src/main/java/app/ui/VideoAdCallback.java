/*
 * Handles full-screen video ad events. Only onRewardSuccessShow acts, reporting a fixed event
 * string through NewUserEvents.reportIfNewUser; errors, closing and the constructor's activity
 * argument are ignored.
 */
package app.ui;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.MainActivity;

import app.ads.NewUserEvents;

public class VideoAdCallback implements FullScreenVideoAdCallback {
    public VideoAdCallback(MainActivity ignored) {
    }

    @Override
    public void error(boolean z, String s, int i) {

    }

    @Override
    public void onRewardSuccessShow() {
        NewUserEvents.reportIfNewUser("007-1.30600.0-new3");
    }

    @Override
    public void OnClose() {

    }
}
