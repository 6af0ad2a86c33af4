/*
 * Process overview screen wired like PolicyIntroductionActivity: the back text and the back key go
 * through exit, an insert ad is shown on open, and a layout ad fills flt_ad. The click handler is
 * registered first, then the shared insert flag is reset and the insert ad requested, and the
 * layout ad is shown last.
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

public class ProcessOverviewActivity extends BaseActivity{

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.flt_ad)
    public FrameLayout flt_ad;

    @BindView(R.id.ftl_ad_one)
    public FrameLayout ftl_ad_one;
    @BindView(R.id.iv_close_one)
    public ImageView iv_close_one;

    @BindView(R.id.ftl_ad_two)
    public FrameLayout ftl_ad_two;
    @BindView(R.id.iv_close_two)
    public ImageView iv_close_two;

    /**
     * Blocks a second exit ad dialog while one is open; either answer clears it.
     */
    public boolean exiting = false;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getLayout() {
        return R.layout.activity_process_overview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(new int[]{R.id.tv_back}, new BaseActivity.ClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps before they reach exit.
                if (isFastClick()) return;
                int id = v.getId();
                if (id == R.id.tv_back) {
                    exit();
                }
            }
        });
        AdManager.insertShowing = false;
        // The empty callbacks leave the screen unchanged whichever way the insert ad closes.
        AdManager.showInsertAd(this, "process_overview", new AdDialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        AdManager.showLayoutAd(this, flt_ad, iv_close, 40, "ProcessOverviewActivity");
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad library's onDestroy runs after the activity's own teardown.
        BFYAdMethod.onDestroy();
    }

    /**
     * 显示退出广告
     */
    public final void exit() {
        if (exiting) return;
        exiting = true;
        // Exit ad number 0; onConfirm finishes the screen, onCancel keeps it.
        AdManager.showExitAd(this, 0, new AdDialogListener() {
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
