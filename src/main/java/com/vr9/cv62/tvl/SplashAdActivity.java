/*
 * Full-screen host for the SDK's splash ad. The ad fills flt_ad, and either an SDK error or the ad
 * closing finishes the activity, which returns the user to the screen below.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shown over the screen the user left when the app returns from background; closes when the
 * splash ad ends.
 */
public class SplashAdActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FrameLayout container = findViewById(R.id.flt_ad);
        // Any failure ends the activity at once, so a missing ad never leaves a blank screen; a
        // successful show needs no action.
        BFYAdMethod.showSplashAd(this, container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void error(boolean z, String s, int i) {
                finish();
            }

            @Override
            public void onRewardSuccessShow() {
            }

            @Override
            public void OnClose() {
                finish();
            }
        });
    }
}
