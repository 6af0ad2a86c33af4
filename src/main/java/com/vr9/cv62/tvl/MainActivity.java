/*
 * Hosts the app's six tab fragments in the R.id.tb container and keeps the radio buttons in step
 * with currentTab. It switches tabs by hiding and showing fragments, so each one keeps its state
 * once added. On start it sets up crash reporting and the insert-ad switch, then builds the
 * fragments, and only then handles how the app was launched: that may show a full-screen ad or
 * open a url a notification stored. A self-rescheduling notifyRunnable on handler is started by
 * event bus code 5 and stopped by code 4 or onDestroy. A newer update version or a changed privacy
 * policy shows a marker view.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.xm.CalculateFragment;
import com.vr9.cv62.tvl.fragment.xm.CalculationFragment;
import com.vr9.cv62.tvl.fragment.xm.OnlineFragment;
import com.vr9.cv62.tvl.fragment.xm.ProveFragment;
import com.vr9.cv62.tvl.only_watch.OnlyWatchFragment;

import com.gyf.immersionbar.ImmersionBar;
import app.ui.VideoAdCallback;
import app.ads.AppUtils;
import app.ads.NewUserEvents;
import app.ads.NotifyHelper;
import app.ads.AdLocationReporter;
import app.ads.event.MessageEvent;

import java.util.ArrayList;

/**
 * App主界面
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    //侨汇试算
    @BindView(R.id.rbt_main_remittance)
    public RadioButton rbt_main_remittance;
    //在线换汇
    @BindView(R.id.rbt_main_online)
    public RadioButton rbt_main_online;
    //侨汇证明
    @BindView(R.id.rbt_main_prove)
    public RadioButton rbt_main_prove;
    //零钱换算
    @BindView(R.id.rbt_main_calculation)
    public RadioButton rbt_main_calculation;
    //华侨知识
    @BindView(R.id.iv_main_knowledge)
    public ImageView iv_main_knowledge;
    /**
     * The knowledge tab has an ImageView as well as this button; setTabSelection tints that image
     * by hand, since setChecked doesn't affect it.
     */
    @BindView(R.id.rbt_main_knowledge)
    public RadioButton rbt_main_knowledge;
    //设置
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.rl_main_online)
    public RelativeLayout rl_main_online;
    @BindView(R.id.csl_home_bg)
    public ConstraintLayout csl_home_bg;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Assigned in initFragments; switchFragment relies on it, so no tab can switch before initView
     * has run.
     */
    public FragmentManager fragmentManager;
    public final CalculateFragment calculateFragment = new CalculateFragment();
    public final OnlineFragment onlineFragment = new OnlineFragment();
    public final ProveFragment proveFragment = new ProveFragment();
    public final CalculationFragment calculationFragment = new CalculationFragment();
    public final OnlyWatchFragment onlyWatchFragment = new OnlyWatchFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    /**
     * Order matters: the index of each fragment here is the index that onViewClicked passes to
     * switchFragment.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Tracks which fragment is visible. switchFragment hides fragments.get(currentTab) before
     * updating it, so this must always match the fragment actually shown.
     */
    public int currentTab = 0;
    public long lastBackPressTime;
    public Handler handler = new Handler();
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyHelper.pushNotificationIfDue(MainActivity.this);
            // Re-posts itself, so once started it fires every 40 seconds until something removes
            // it from handler.
            handler.postDelayed(notifyRunnable, 40000);
        }
    };

    /**
     * 初始化Fragment
     */
    public final void initFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the first fragment (currentTab is 0 here) is placed with replace; the others are
        // added lazily by switchFragment the first time they are chosen.
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        setTabSelection(true, false, false, false, false, false);
    }

    /**
     * 处理启动函数
     */
    public final void handleLaunchIntent() {
        // 0 is a normal launch, which may show the full-screen ad. 1 is an entry from a
        // notification, which opens the stored url. Other values do nothing, and it is always
        // reset to 0 so this runs once per launch.
        if (App.launchSource == 0) {
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();  //正常启动，显示全屏广告
        } else if (App.launchSource == 1) {
            Log.e("hhc", "用户点击通知进入");
            String url = PreferenceUtil.getString("notifyUrl", "");
            openUrl(url);
        }
        App.launchSource = 0;
    }

    /**
     * 显示全屏广告
     */
    public final void showFullScreenAd() {
        if (!BFYMethod.isShowAdState()) return;
        // When the config flag returns true, the ad shows only on the first launch.
        if (BFYConfig.getTenseCity() && !App.getAppInstance().isFirstLaunch) return;
        if (AppUtils.isProUser()) return;
        // Waits one second after launch and then hops to the UI thread before calling the ad SDK.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            NewUserEvents.reportIfNewUser("006-1.30600.0-new2");
            String adServer = BFYConfig.getAdServer();
            String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
            BFYAdMethod.showFullScreenVideoAd(this, adServer, adJson, new VideoAdCallback(this));
        }), 1000);
    }

    public final void showNewUpdateTag() {
        App.updateTagShown = true;
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        //版本更新标志
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            showNewUpdateTag();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AdLocationReporter.reportLocation(this);
        CrashReport.initCrashReport(App.getAppInstance(), "YOUR_BUGLY_APP_ID", false);
        // The flag is enabled only when the remote parameter is exactly "on"; a missing value
        // defaults to "off".
        App.insertAdEnabled = BFYConfig.getOtherParamsForKey("ShowInsertAd", "off").equals("on");
        // Must come before handleLaunchIntent, because opening a url or showing an ad assumes the
        // tab host is already set up.
        initFragments();
        handleLaunchIntent();
        ImmersionBar.with(this).statusBarDarkFont(false);

        // Code 3 returns to the first tab. Codes 4 and 5 stop the notification loop, or restart it
        // after 10 seconds for users who are not pro users.
        createEventBus(event -> {
            if (event.getCode() == 3) {
                switchFragment(0);
                setTabSelection(true, false, false, false, false, false);
                currentTab = 0;
            } else if (event.getCode() == 4) {
                if (handler != null)
                    handler.removeCallbacks(notifyRunnable);
            } else if (event.getCode() == 5) {
                if (handler != null) {
                    handler.removeCallbacks(notifyRunnable);
                    if (!AppUtils.isProUser()) {
                        handler.postDelayed(notifyRunnable, 10000);
                    }
                }
            }
        });
        // A second listener also handles codes 4 and 5, with a 5-second delay. Each one removes
        // pending posts before posting, so for code 5 the listener that runs last sets the delay.
        registerEventListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable so handler stops calling into this activity after it is
        // destroyed.
        if (handler != null)
            handler.removeCallbacks(notifyRunnable);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.rl_main_remittance, R.id.rl_main_online, R.id.rl_main_prove
            , R.id.rl_main_setting, R.id.rl_main_calculation, R.id.rl_main_knowledge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_remittance:
                switchFragment(0);
                setTabSelection(true, false, false, false, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_online:
                switchFragment(1);
                setTabSelection(false, true, false, false, false, false);
                currentTab = 1;
                break;
            case R.id.rl_main_prove:
                switchFragment(2);
                setTabSelection(false, false, true, false, false, false);
                currentTab = 2;
                break;
            case R.id.rl_main_calculation:
                switchFragment(3);
                setTabSelection(false, false, false, true, false, false);
                currentTab = 3;
                break;
            case R.id.rl_main_knowledge:
                switchFragment(4);
                setTabSelection(false, false, false, false, true, false);
                currentTab = 4;
                break;
            case R.id.rl_main_setting:
                switchFragment(5);
                setTabSelection(false, false, false, false, false, true);
                currentTab = 5;
                break;
        }
    }

    /**
     * 设置TAB按钮选中状态
     */
    public final void setTabSelection(boolean remittance, boolean online, boolean prove, boolean calculation, boolean knowledge, boolean setting) {
        rbt_main_remittance.setChecked(remittance);
        rbt_main_online.setChecked(online);
        rbt_main_prove.setChecked(prove);
        rbt_main_calculation.setChecked(calculation);
        rbt_main_knowledge.setChecked(knowledge);
        // Example: when knowledge is true the image gets color_c19a5e_100; otherwise it gets
        // color_5e5f60.
        iv_main_knowledge.setColorFilter(ContextCompat.getColor(this, knowledge ? R.color.color_c19a5e_100 : R.color.color_5e5f60));
        rbt_main_setting.setChecked(setting);
    }

    /**
     * 切换Fragment
     *
     * @param targetIndex 切换Fragment参数
     */
    public final void switchFragment(int targetIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragments.get(targetIndex);
        // The first visit to a tab adds its fragment; later visits only show it. Example: going
        // from tab 0 to tab 2 the first time hides calculateFragment and adds proveFragment;
        // returning to tab 2 just shows it again.
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentTab)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentTab)).add(R.id.tb, targetFragment);
        }
        // Allows state loss, so a tab tap that lands after onSaveInstanceState still switches
        // instead of throwing.
        transaction.commitAllowingStateLoss();
        // Callers in this class also assign currentTab afterwards, to the same value.
        currentTab = targetIndex;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Two back presses within 2000 ms exit. Example: pressing at 10,000 ms shows the toast
            // and records the time; pressing at 11,500 ms finishes; pressing at 12,500 ms instead
            // shows the toast again.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                finish();
            }
            // Back is consumed either way, so the default back handling never runs for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public ArrayList<Fragment> createFragmentList() {
        BFYConfig.getOtherParamsForKey("showServiceTab", "off");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(calculateFragment);
        fragments.add(onlineFragment);
        // Only the online tab's button is hidden. Its fragment stays at index 1 so that the later
        // indices still match onViewClicked.
        rl_main_online.setVisibility(View.GONE);
        fragments.add(proveFragment);
        fragments.add(calculationFragment);
        fragments.add(onlyWatchFragment);
        fragments.add(settingFragment);
        return fragments;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once showNewUpdateTag has set updateTagShown, this is skipped, so the tag it hid stays
        // hidden.
        if (!App.updateTagShown) {
            String privacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
            if (privacyPolicy.equals(PreferenceUtil.getString("PrivacyPolicy", ""))) {
                viewTag.setVisibility(View.GONE);
            } else {
                viewTag.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void openUrl(String url) {
        if (isFinishing()) {
            return;
        }
        // An empty url does nothing. Otherwise the url reaches UrlActivity through the "myUrl"
        // preference rather than through an intent extra.
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(this, UrlActivity.class);
            startActivity(intent);
        }
    }

    public final void registerEventListener() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                if (event.getCode() == 4) {
                    if (handler != null)
                        handler.removeCallbacks(notifyRunnable);
                } else if (event.getCode() == 5) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppUtils.isProUser()) {
                            handler.postDelayed(notifyRunnable, 5 * 1000);
                        }
                    }
                }
            }
        });
    }
}
