/*
 * Launch flow: initView first saves any notification url. It then either enters the app at once,
 * when consent is already stored, or shows the privacy dialog, whose three answers lead to
 * enterApp, closing, or browse-only mode. enterApp starts the SDK pieces and waits for the remote
 * parameters before it opens MainActivity.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import app.ads.ActionListener;
import app.ads.AppUtils;
import app.ads.NotifyHelper;
import app.ads.PrivacyDialogs;

/**
 * The launcher: asks for privacy consent on the first launch, then runs the app's init and opens
 * MainActivity. A notification's url is kept for MainActivity to open.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // An empty or missing extra changes nothing, so a normal launch leaves launchSource as it
        // was.
        if (!TextUtils.isEmpty(url)) {
            PreferenceUtil.put("notifyUrl", url);
            App.launchSource = 1;
        }
        if (PreferenceUtil.getBoolean("isAgreePrivacy", false)) {
            // isFirstLaunch is cleared only on this stored-consent path; the agree path leaves it
            // unchanged.
            App.getAppInstance().isFirstLaunch = false;
            enterApp();
            return;
        }
        PrivacyDialogs.showPrivacyDialog(this, new ActionListener() {
            @Override
            public void onAgree() {
                PreferenceUtil.put("isAgreePrivacy", true);
                enterApp();
            }

            @Override
            public void onRefuse() {
                // Refusing closes the splash without storing anything, so the dialog shows again
                // on the next launch.
                finish();
            }

            @Override
            public void onBrowseOnly() {
                // Browse-only mode: no init, no consent stored.
                App.getAppInstance().isBrowseOnly = true;
                startActivity(new Intent(SplashActivity.this, OnlyWatchActivity.class));
                finish();
            }
        });
    }

    public final void enterApp() {
        App app = App.getAppInstance();
        app.isBrowseOnly = false;
        // Initialization order: initOaid, then initAd, then the parameter fetch, whose callback
        // does the rest.
        app.initOaid();
        app.initAd();
        // MainActivity opens whether or not success is true; the notify content saved here is read
        // from the fetched parameters.
        AppUtils.fetchParams(success -> {
            NotifyHelper.saveNotifyContent(BFYConfig.getOtherParamsForKey("notifyContent", ""));
            // Marked as initialized before MainActivity starts, so MainActivity already sees the
            // flag set.
            app.isInitialized = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
