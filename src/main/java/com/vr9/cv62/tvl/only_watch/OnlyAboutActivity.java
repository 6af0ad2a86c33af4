/*
 * Shows an about screen whose rows each open a page: two open web pages through BFYMethod.openUrl,
 * two start other activities and the back arrow closes this screen. ButterKnife fills iv_screen
 * and sends the five listed clicks to onViewClicked.
 */
package com.vr9.cv62.tvl.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class OnlyAboutActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_only_about;
    }

    @OnClick({R.id.rl_setting_invited, R.id.rl_setting_score, R.id.rl_test_google, R.id.iv_back,
            R.id.rl_about_notice})
    public void onViewClicked(View view) {
        // A tap that isFastClick flags is dropped before any case runs, so rapid repeat taps that
        // it reports open nothing.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Going by the code, rl_setting_invited opens the user agreement, rl_test_google opens
            // the privacy page, rl_about_notice starts PrecautionsActivity and rl_setting_score
            // starts ContactUsActivity.
            case R.id.rl_setting_invited:
                BFYMethod.openUrl(this, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_test_google:
                BFYMethod.openUrl(this, UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_about_notice:
                startActivity(new Intent(this, PrecautionsActivity.class));
                break;
            case R.id.rl_setting_score:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
        }
    }
}
