/*
 * Shows a proof image and a save button; on save it waits one second and then shows a reward ad
 * whose outcome ProveActivityCallback handles. initView decodes the image, redraws it over a white
 * background into a mutable copy, and picks the save button's icon from AppUtils.isNotReviewState.
 * Back goes through exit and its exit ad dialog.
 */
package com.vr9.cv62.tvl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.ui.ProveActivityCallback;
import app.ads.AdDialogListener;
import app.ads.AdManager;
import app.ads.AppUtils;

public class ProveActivity extends BaseActivity {
    @BindView(R.id.tvSave)
    public TextView tvSave;
    public boolean exiting = false;
    public Bitmap sourceBitmap;
    /**
     * Mutable ARGB_8888 copy of sourceBitmap with a white background; a Canvas can only draw into
     * a mutable bitmap.
     */
    public Bitmap outputBitmap;

    @Override
    public int getLayout() {
        return R.layout.activity_prove;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_prove_detail);
        outputBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // 在白色背景上重新绘制图片
        Canvas canvas = new Canvas(outputBitmap);
        // Filling with white and then drawing the source again turns transparent pixels white and
        // keeps opaque ones.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        // The icon is shown only when isNotReviewState is true; otherwise all four compound
        // drawables are cleared.
        if (AppUtils.isNotReviewState()) {
            Drawable drawable = ContextCompat.getDrawable(ProveActivity.this, R.mipmap.ic_calculate_bottom_ad);
            tvSave.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvSave.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @OnClick({R.id.ivBack, R.id.rlSave})
    public void onClick(View view) {
        if (isFastClick()) return;
        int id = view.getId();
        if (id == R.id.ivBack) {
            exit();
        } else if (id == R.id.rlSave) {
            // The ad is shown on the main thread one second after the tap, while the tap itself
            // returns at once.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AdManager.showRewardAd(ProveActivity.this, "广告后立即保存无水印版", false, new ProveActivityCallback(ProveActivity.this));
            }, 1000);
        }
    }

    /**
     * 显示退出广告
     */
    public final void exit() {
        if (exiting) return;
        exiting = true;
        AdManager.showExitAd(this, 4, new AdDialogListener() {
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
