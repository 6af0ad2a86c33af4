/*
 * Shows a web page whose address is read from the preference "myUrl", and closes at once if that
 * value is empty or missing. Otherwise it builds an AgentWeb view inside ll_web, loads the
 * address, and uses chromeClient to hide the loading tip once progress passes a threshold and to
 * show the page title in the header. The close button steps back through the web history, and the
 * finish button leaves directly. Pause, resume and destroy are passed on to AgentWeb's web
 * lifecycle.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.vr9.cv62.tvl.base.BaseActivity;

public class UrlActivity extends BaseActivity {

    @BindView(R.id.ll_web)
    public LinearLayout ll_web;

    @BindView(R.id.iv_notch)
    public ImageView iv_notch;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    @BindView(R.id.tv_web_title)
    public TextView tv_web_title;

    @BindView(R.id.iv_finish)
    public ImageView iv_finish;

    /**
     * Stays null when initView finishes early on an empty URL, which is why the lifecycle
     * overrides check it before use.
     */
    public AgentWeb agentWeb;

    /**
     * Layout resource for the screen; it must contain every id bound above, or binding fails.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }


    /**
     * Passes no extras: the page comes only from the "myUrl" preference, so callers must store it
     * before starting this screen.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UrlActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_notch);
        String myUrl = PreferenceUtil.getString("myUrl", "");
        // The default is also the empty string, so a missing key finishes the screen too; the
        // return skips all web and click setup.
        if (myUrl.equals("")) {
            finish();
            return;
        }
        // Main-frame load failures show layout_web_error, and links to other pages open in place.
        // Links with unknown schemes are intercepted rather than followed, and go(myUrl) starts
        // the load.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(myUrl);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close steps back one page while history exists, so it only finishes the screen
                // from the first loaded page.
                if (UrlActivity.this.agentWeb.getWebCreator().getWebView().canGoBack()) {
                    UrlActivity.this.agentWeb.back();
                } else {
                    finish();
                }
            }
        });

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A field initializer runs during construction, before initView, so chromeClient is already
     * non-null when it is passed to the builder.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The tip is visible below 70 and invisible from 70 up: progress 69 shows it, and 70
            // or 100 hides it.
            if (newProgress >= 70) {
                if (tv_tips != null)
                    tv_tips.setVisibility(View.INVISIBLE);
            } else {
                if (tv_tips != null)
                    tv_tips.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_web_title != null)
                tv_web_title.setText(title);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the destroy path also checks that the web lifecycle itself is non-null.
        if (agentWeb != null && agentWeb.getWebLifeCycle() != null)
            agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    }
}
