/*
 * Shows one tall picture, named by intent extras, at its own aspect ratio. initView passes the
 * "width", "height" and "src" extras to showLongImage, which sets the ImageView's constraint
 * dimension ratio. On versions before O, an image more than five times taller than it is wide is
 * also decoded and scaled down to the height given by getMaxImageHeight.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AppUtils;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() != null) {
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            int src = getIntent().getIntExtra("src", 0);
            showLongImage(width, height, src);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public final void showLongImage(int width, int height, int src) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        // The ratio string keeps the view's shape, so 750 and 6000 give "750:6000".
        params.dimensionRatio = width + ":" + height;

        // Very tall images are scaled down on older devices to stay within the texture limit
        if (height / width > 5 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // If the extras and the bitmap are both 750x6000, then 6000/750 = 8 > 5 and a 4096
            // limit scales it to 750*4096/6000 = 512 wide by 4096 high. With integer division,
            // 1000x5900 gives 5 and takes the plain path. Width must be nonzero because it is the
            // divisor.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), src);
            int maxHeight = getMaxImageHeight();
            if (bitmap.getHeight() > maxHeight) {
                bitmap = AppUtils.scaleBitmap(bitmap, bitmap.getWidth() * maxHeight / bitmap.getHeight(), maxHeight);
            }
            iv_src.setImageBitmap(bitmap);
        } else {
            // In all other cases the ImageView loads the resource itself.
            iv_src.setImageResource(src);
        }

        // The params are reapplied after the edit so the new ratio takes effect in layout.
        iv_src.setLayoutParams(params);
    }

    public final int getMaxImageHeight() {
        // Below N the limit comes from getMaxTextureSize, otherwise from queryMaxTextureSize, and
        // a result of 0 falls back to 4096.
        int maxTextureSize = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? AppUtils.getMaxTextureSize() : AppUtils.queryMaxTextureSize();
        return maxTextureSize == 0 ? 4096 : maxTextureSize;
    }
}
