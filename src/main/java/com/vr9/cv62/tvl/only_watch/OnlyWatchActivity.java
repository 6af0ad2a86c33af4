/*
 * Hosts one OnlyWatchFragment in the R.id.tb container and turns taps on five of its rows into a
 * restart through SplashActivity.
 */
package com.vr9.cv62.tvl.only_watch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class OnlyWatchActivity extends BaseActivity {

    /**
     * Created once with the activity, so every showFragment call places this same instance.
     */
    public final OnlyWatchFragment fragment = new OnlyWatchFragment();

    public final void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.tb, fragment);
        // commit schedules the replace rather than running it at once, so the fragment's views
        // exist only after the transaction executes.
        transaction.commit();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showFragment();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_only_watch;
    }

    @OnClick({R.id.rl_main_remittance, R.id.rl_main_online, R.id.rl_main_prove, R.id.rl_main_calculation, R.id.rl_main_setting, R.id.rl_main_knowledge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_remittance:
            case R.id.rl_main_online:
            case R.id.rl_main_prove:
            case R.id.rl_main_setting:
            case R.id.rl_main_calculation:
                // Each of these five rows leaves for SplashActivity and finishes this activity, so
                // back does not return here; rl_main_knowledge starts nothing.
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case R.id.rl_main_knowledge:

                break;
        }
    }
}
