/*
 * Shows a page of entries. Each of four image buttons opens PageLauncher with its own number from
 * 1 to 4, the two teach items open a random one of the same four, and back or ivBack goes through
 * confirmExit. Clicks reach onViewClicked through listeners that MoreActivity_ViewBinding attaches
 * for the ids listed in @OnClick.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;
import app.main.core.common.util.PageLauncher;

import java.util.Random;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.ivNotch)
    public ImageView ivNotch;

    public boolean isExiting = false;

    @Override
    public int getLayout() {
        return R.layout.activity_more;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(ivNotch);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @OnClick({R.id.ivBack, R.id.ad_bg_iv_1, R.id.ad_bg_iv_2, R.id.ad_bg_iv_3, R.id.ad_bg_iv_4, R.id.teach_ll_one, R.id.teach_ll_two})
    public void onViewClicked(View view) {
        // Returns early whenever isFastClick reports true, so such taps launch nothing.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                confirmExit();
                break;
            case R.id.ad_bg_iv_1:
                PageLauncher.launch(this, 1);
                break;
            case R.id.ad_bg_iv_2:
                PageLauncher.launch(this, 2);
                break;
            case R.id.ad_bg_iv_3:
                PageLauncher.launch(this, 3);
                break;
            case R.id.ad_bg_iv_4:
                PageLauncher.launch(this, 4);
                break;
            case R.id.teach_ll_one:
            case R.id.teach_ll_two:
                // Pick one of the four entries at random
                PageLauncher.launch(this, new Random().nextInt(4) + 1);
                break;
        }
    }

    public final void confirmExit() {
        // The flag is cleared in both dialog callbacks, so another exit request is accepted after
        // the dialog closes either way.
        if (isExiting) return;
        isExiting = true;
        AdManager.showExitAd(this, 5, new AdDialogListener() {
            @Override
            public void onConfirm() {
                isExiting = false;
                finish();
            }

            @Override
            public void onCancel() {
                isExiting = false;
            }
        });
    }
}
