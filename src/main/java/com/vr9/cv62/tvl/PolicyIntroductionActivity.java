/*
 * Policy screen that, when it opens, fills a layout ad slot and shows an insert ad. Both the back
 * key and the on-screen back text go through exit, which shows the exit ad dialog and finishes the
 * screen only when the dialog confirms. onDestroy calls the ad library's onDestroy after the
 * activity's own.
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

public class PolicyIntroductionActivity extends BaseActivity {
    @BindView(R.id.ftl_ad_one)
    public FrameLayout ftl_ad_one;
    @BindView(R.id.ftl_ad_two)
    public FrameLayout ftl_ad_two;
    @BindView(R.id.ftl_ad_three)
    public FrameLayout ftl_ad_three;
    @BindView(R.id.ftl_ad_four)
    public FrameLayout ftl_ad_four;
    @BindView(R.id.iv_close_four)
    public ImageView iv_close_four;
    @BindView(R.id.iv_close_one)
    public ImageView iv_close_one;
    @BindView(R.id.iv_close_two)
    public ImageView iv_close_two;
    @BindView(R.id.iv_close_three)
    public ImageView iv_close_three;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.flt_ad)
    public FrameLayout flt_ad;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Guards exit so that only one exit ad dialog is open at a time; either dialog answer clears
     * it.
     */
    public boolean exiting = false;

    @Override
    public int getLayout() {
        return R.layout.activity_policy_introduction;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AdManager.showLayoutAd(this, flt_ad, iv_close, 40, "PolicyIntroductionActivity");
        // The shared AdManager flag is cleared just before showInsertAd runs, the same order
        // ProcessOverviewActivity uses.
        AdManager.insertShowing = false;
        // Both callbacks are empty, so the screen stays as it is whatever the user chooses in the
        // insert ad.
        AdManager.showInsertAd(this, "policy_introduction", new AdDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        addClick(new int[]{R.id.tv_back}, new ClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped before they reach exit.
                if (isFastClick()) return;
                int viewId = view.getId();
                if (viewId == R.id.tv_back) {
                    exit();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        exit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BFYAdMethod.onDestroy();
    }


    /**
     * 显示退出广告
     */
    public final void exit() {
        if (exiting) return;
        exiting = true;
        // Exit ad number 1 here; ProcessOverviewActivity passes 0 and ProveActivity 4.
        AdManager.showExitAd(this, 1, new AdDialogListener() {
            @Override
            public void onConfirm() {
                exiting = false;
                finish();
            }

            @Override
            public void onCancel() {
                exiting = false;
            }
        });
    }
}
