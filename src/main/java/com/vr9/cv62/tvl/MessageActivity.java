/*
 * Shows the title and text tied to one tip image, which is passed as a resource ID in the "image"
 * extra. initView finds that image's position in TaxTips.icons and uses the position both to key
 * the layout ad and to pick the exit ad number. The back key and the back button both go through
 * exit, where the exit ad dialog decides whether the screen closes.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.TaxTips;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_message_title)
    public TextView tv_message_title;
    @BindView(R.id.tv_message)
    public TextView tv_message;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.flt_ad)
    public FrameLayout flt_ad;
    public int imageRes = 0;
    public int imageIndex = 0;
    /**
     * Set while the exit ad dialog is open, so repeated back presses open only one dialog.
     */
    public boolean exiting = false;

    public static void startActivity(Context context, int image) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        imageIndex = 0;
        imageRes = getIntent().getIntExtra("image", 0);
        // 查找传入图片对应的序号
        for (int i = 0; i < TaxTips.icons.length; i++) {
            if (TaxTips.icons[i] == imageRes) {
                imageIndex = i;
            }
        }
        AdManager.showLayoutAd(this, flt_ad, iv_close, 32, "DeductionsFoSpecificActivity" + imageIndex);
        tv_message_title.setText(AppUtils.getMessageTitle(imageRes));
        tv_message.setText(AppUtils.getMessageContent(imageRes));
        addClick(new int[]{R.id.iv_back}, view -> exit());
        AdManager.insertShowing = false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    public final void exit() {
        if (exiting) return;
        exiting = true;
        // Position 3 asks for exit ad 13; onConfirm closes the screen, onCancel keeps it, and both
        // clear the flag.
        AdManager.showExitAd(this, imageIndex + 10, new AdDialogListener() {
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
