// Stand-in for AgentWeb (com.just.agentweb) DefaultWebClient: not served by any registry here
// (it is published on JitPack only). Loads http(s) in the WebView, hands other schemes to apps
// directly, and shows the error view when the main frame fails.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        /**
         * Only DERECT exists in this stub, while the library's enum also offers ASK and DISALLOW.
         */
        DERECT
    }

    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    // The request-based overload calls this one by default, so both API levels come here.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return interceptUnknownUrl;
        }
    }

    // Called for main-frame failures only (on API 23+ through the request-based overload).
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        agentWeb.showErrorView();
    }
}
