/*
 * Shows a stored amount on a result screen and sends every way out of it through an exit ad
 * dialog. initView reads the long preference "money" into tv_money. The home button, the complete
 * button and the system back key all call showExitAd, which uses the exiting flag to allow one
 * dialog at a time and finishes the activity only when that dialog is confirmed.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;

public class DeclarationResultActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.ftl_ad_two)
    public FrameLayout ftl_ad_two;
    @BindView(R.id.ftl_ad_one)
    public FrameLayout ftl_ad_one;
    @BindView(R.id.iv_close_one)
    public ImageView iv_close_one;
    @BindView(R.id.iv_close_two)
    public ImageView iv_close_two;

    public boolean exiting = false;

    @Override
    public int getLayout() {
        return R.layout.activity_declaration_result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The stored whole number gets the yuan sign appended, so 1200 reads "1200元", and a
        // missing key shows "0元".
        tv_money.setText(PreferenceUtil.getLong("money", 0) + "元");
        checkReviewState();
        addClick(new int[]{R.id.tv_home, R.id.tv_complete}, new ClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons share one handler, and a tap that isFastClick rejects never reaches
                // showExitAd.
                if (isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_complete:
                    case R.id.tv_home:
                        showExitAd();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showExitAd();
    }

    // The flag keeps the exit dialog from being opened twice
    public final void showExitAd() {
        // A second request while the dialog is up, for example back pressed twice, returns here
        // without opening another dialog.
        if (exiting) {
            return;
        }
        exiting = true;
        AdManager.showExitAd(this, 2, new AdDialogListener() {
            @Override
            public void onConfirm() {
                exiting = false;
                finish();
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the screen open and clears the flag, so a later back press can
                // show the dialog again.
                exiting = false;
            }
        });
    }

    public final void checkReviewState() {
        if (BFYMethod.isReviewState())
            return;
    }
}
