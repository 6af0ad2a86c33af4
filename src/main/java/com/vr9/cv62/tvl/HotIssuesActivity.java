/*
 * Shows a page of ad slots. On start it requests an interstitial ad and a layout ad placed in
 * flt_ad. Both the system back key and the tv_back view lead to showExitAd. The exiting flag is
 * the state those two entry points share. The screen only finishes when the exit ad's listener
 * confirms, so cancelling the ad keeps the user on this page.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;

import java.text.SimpleDateFormat;

public class HotIssuesActivity extends BaseActivity {

    @BindView(R.id.ftl_ad_one)
    public FrameLayout ftl_ad_one;
    @BindView(R.id.ftl_ad_two)
    public FrameLayout ftl_ad_two;
    @BindView(R.id.ftl_ad_three)
    public FrameLayout ftl_ad_three;
    @BindView(R.id.ftl_ad_four)
    public FrameLayout ftl_ad_four;
    @BindView(R.id.ftl_ad_five)
    public FrameLayout ftl_ad_five;
    @BindView(R.id.ftl_ad_six)
    public FrameLayout ftl_ad_six;

    @BindView(R.id.iv_close_four)
    public ImageView iv_close_four;
    @BindView(R.id.iv_close_one)
    public ImageView iv_close_one;
    @BindView(R.id.iv_close_two)
    public ImageView iv_close_two;
    @BindView(R.id.iv_close_three)
    public ImageView iv_close_three;
    @BindView(R.id.iv_close_five)
    public ImageView iv_close_five;
    @BindView(R.id.iv_close_six)
    public ImageView iv_close_six;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.flt_ad)
    public FrameLayout flt_ad;


    SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set while an exit ad is pending, so repeated back presses don't open a second one; either
     * listener callback clears it.
     */
    public boolean exiting = false;

    @Override
    public int getLayout() {
        return R.layout.activity_hot_issues;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.tv_back}, new ClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when isFastClick reports a rapid repeat tap, before the switch is
                // reached.
                if (isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_back:
                        showExitAd();
                        break;
                }
            }
        });
        AdManager.isChuPin = false;
        // Both callbacks are empty, so however the interstitial ends, this screen doesn't change.
        AdManager.showInsertAd(this, "hot_issues", new AdDialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        AdManager.showLayoutAd(this, flt_ad, iv_close, 40, "HotIssuesActivity");

    }


    @Override
    public void onBackPressed() {
        // Doesn't call super, so the default finish never runs here; the activity only closes
        // through the exit ad's onConfirm.
        showExitAd();
    }

    public final void showExitAd() {
        if (exiting) return;
        exiting = true;

        AdManager.showExitAd(this, 6, new AdDialogListener() {
            @Override
            public void onConfirm() {
                // 广告显示完成后的操作
                exiting = false;
                // Finishing happens only on confirm; if the ad path never calls back, exiting
                // stays true and back presses are ignored.
                finish();
            }

            @Override
            public void onCancel() {
                // 用户取消广告后的操作
                exiting = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the ad library about the teardown after the base class has done its own.
        BFYAdMethod.onDestroy();
    }
}
