/*
 * Shows a saved calculation result over an animated background and offers a step on to
 * DeclarationTwoActivity. initView starts the frame animation, formats the stored string amount
 * through AppUtils.getPriceForCount, and wires the continue and back buttons. The back button and
 * the system back key go through showExitAd. Its exiting flag also makes the click handler ignore
 * taps while the dialog is open.
 */
package com.vr9.cv62.tvl;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.ExtrasHolder;

public class HomeCalculationResultActivity extends BaseActivity {

    @BindView(R.id.iv_anim)
    public ImageView iv_anim;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.flt_ad)
    public FrameLayout flt_ad;

    public boolean exiting = false;

    @Override
    public int getLayout() {
        return R.layout.activity_home_calculation_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((AnimationDrawable) iv_anim.getBackground()).start();
        // The amount is stored as a string, with "0" used when nothing was saved.
        String money = PreferenceUtil.getString("activity_home_calculation_result_money", "0");
        tv_money.setText(AppUtils.getPriceForCount(money));
        addClick(new int[]{R.id.rtl_button, R.id.tv_back}, new ClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped first while the exit dialog is open, then when isFastClick
                // rejects them.
                if (isExiting()) return;
                if (isFastClick()) return;
                if (view.getId() == R.id.rtl_button) {
                    // The next screen is launched through ExtrasHolder and this one finishes, so
                    // going back from the next screen does not return to this result.
                    ExtrasHolder.newInstance().startActivity(HomeCalculationResultActivity.this, DeclarationTwoActivity.class);
                    finish();
                }
                if (view.getId() == R.id.tv_back) {
                    showExitAd();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        showExitAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view may already be null if the bindings were cleared before onDestroy.
        if (iv_anim != null) {
            iv_anim.clearAnimation();
        }
    }

    // The flag keeps the exit dialog from being opened twice
    public final void showExitAd() {
        if (exiting) {
            return;
        }
        // Set before the dialog opens, so any click arriving meanwhile sees it.
        exiting = true;
        AdManager.showExitAd(this, 9, new AdDialogListener() {
            @Override
            public void onConfirm() {
                exiting = false;
                finish();
            }

            @Override
            public void onCancel() {
                // Cancelling only clears the flag, which re-enables both buttons.
                exiting = false;
            }
        });
    }

    public boolean isExiting() {
        return exiting;
    }
}
