/*
 * Opens a notification's web page: the intent's url is stored under "myUrl" before UrlActivity
 * sets up its view, then the title text becomes the intent's title.
 */
package com.vr9.cv62.tvl.push.activity;

import android.os.Bundle;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.UrlActivity;

/**
 * A notification's web page: UrlActivity showing the notification's url and title.
 */
public class BrowserUrlActivity extends UrlActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        PreferenceUtil.put("myUrl", getIntent().getStringExtra("url"));
        super.initView(savedInstanceState);
        tv_web_title.setText(getIntent().getStringExtra("title"));
    }
}
