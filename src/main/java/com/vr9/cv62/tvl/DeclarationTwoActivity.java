/*
 * Drives a two-mode entry form and the gated step on to the tax screen. initView first fills the
 * form through refreshViews according to mode, then attaches the text watchers, so the initial
 * texts set there do not reach them. The next button opens TaxAvtivity directly for pro users and
 * otherwise only after a reward ad grants its reward, reporting event tags along the way. The back
 * button and the back key share showExitAd, whose exiting flag, read through isExiting, blocks
 * both buttons while the exit dialog is open.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.tax.ui.TaxAvtivity;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AdDialogListener;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.NewUserEvents;
import app.ads.RewardListener;

public class DeclarationTwoActivity extends BaseActivity {
    @BindView(R.id.iv_progress)
    public ImageView iv_progress;
    @BindView(R.id.tv_progress_one)
    public TextView tv_progress_one;
    @BindView(R.id.tv_progress_title_two)
    public TextView tv_progress_title_two;
    @BindView(R.id.tv_progress_title_three)
    public TextView tv_progress_title_three;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_title_tips)
    public TextView tv_title_tips;
    @BindView(R.id.tv_title_tips_must)
    public TextView tv_title_tips_must;
    @BindView(R.id.tv_title_tips_three)
    public TextView tv_title_tips_three;
    @BindView(R.id.tv_title_tips_two)
    public TextView tv_title_tips_two;
    @BindView(R.id.rtl_one)
    public RelativeLayout rtl_one;
    @BindView(R.id.rtl_two)
    public RelativeLayout rtl_two;
    @BindView(R.id.rtl_three)
    public RelativeLayout rtl_three;
    @BindView(R.id.edit_view_one)
    public EditText edit_view_one;
    @BindView(R.id.edit_view_two)
    public EditText edit_view_two;
    @BindView(R.id.edit_view_three)
    public EditText edit_view_three;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.tv_ad_tips)
    public TextView tv_ad_tips;
    @BindView(R.id.tv_title_tips_no_1)
    public TextView tv_title_tips_no_1;
    @BindView(R.id.tv_title_tips_no_3)
    public TextView tv_title_tips_no_3;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    /**
     * Selects what refreshViews shows: 0 is the income form and 1 the deduction form, and labels,
     * visibility and default texts all depend on it.
     */
    public int mode = 0;
    /**
     * True from the moment showExitAd opens its dialog until that dialog is confirmed or
     * cancelled.
     */
    public boolean exiting = false;

    /**
     * Plain launcher with no extras, since the screen builds its own state in initView.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DeclarationTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_declaration_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This must come before the watchers below, because refreshViews sets the edit texts and a
        // watcher added earlier would receive those writes as text changes.
        refreshViews();
        AdManager.hideIfReviewing(iv_ad);
        edit_view_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String finalString = s.toString();
                // Guards against a callback that arrives after unbind has nulled the bound fields.
                if (edit_view_one == null) {
                    return;
                }
                // Empty text and the exact text "0" leave the styling alone, while typing 5000
                // restores the normal field background and the dark text and hint colors.
                if (finalString.length() != 0 && !finalString.equals("0")) {
                    rtl_one.setBackground(getDrawable(R.drawable.background_editview));
                    edit_view_one.setTextColor(getResources().getColor(R.color.color_313947_100));
                    edit_view_one.setHintTextColor(getResources().getColor(R.color.color_8d95a3_100));
                }
            }
        });

        edit_view_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_view_two == null) {
                    return;
                }
            }
        });

        edit_view_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_view_three == null) {
                    return;
                }
            }
        });

        bindClicks();
        // Removes any compound drawables the layout gives the next button, on all four sides.
        tv_next.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    public final void bindClicks() {
        addClick(new int[]{R.id.rtl_next, R.id.tv_back}, new ClickListener() {
            @Override
            public void onClick(View view) {
                // An open exit dialog silences both buttons, and this is checked before the
                // fast-click filter.
                if (DeclarationTwoActivity.this.isExiting()) return;
                if (isFastClick()) return;
                int id = view.getId();
                if (id == R.id.rtl_next) {
                    // Pro users skip the reward ad and reach the tax screen at once.
                    if (AppUtils.isProUser()) {
                        TaxAvtivity.startActivity(DeclarationTwoActivity.this, "YOUR_TAX_APP_KEY");
                        return;
                    }
                    // An event tag is reported before the ad is requested, and two further tags
                    // follow when the ad shows and when it grants the reward.
                    NewUserEvents.reportIfNewUser("016-1.30802.0-huijiao");
                    AdManager.showRewardAd(DeclarationTwoActivity.this, "广告后进行年度汇算", false, new RewardListener() {
                        @Override
                        public void onShow() {
                            NewUserEvents.reportIfNewUser("017-1.30802.0-huijiao");
                        }

                        @Override
                        public void onReward() {
                            // If this activity is already finishing when the reward arrives, no
                            // tax screen is launched.
                            if (isFinishing()) {
                                return;
                            }
                            NewUserEvents.reportIfNewUser("018-1.30802.0-huijiao");
                            TaxAvtivity.startActivity(DeclarationTwoActivity.this, "YOUR_TAX_APP_KEY");
                        }
                    });
                } else if (id == R.id.tv_back) {
                    showExitAd();
                }
            }
        });
    }

    public final void refreshViews() {
        // Focus is cleared first so no field keeps its cursor while its contents are replaced.
        edit_view_one.clearFocus();
        edit_view_two.clearFocus();
        edit_view_three.clearFocus();
        // Only the current step's progress label gets the dark color, and the other turns grey.
        tv_progress_one.setTextColor(getResources().getColor(mode == 0 ? R.color.color_313947_100 : R.color.color_8d95a3_100));
        tv_progress_title_two.setTextColor(getResources().getColor(mode == 1 ? R.color.color_313947_100 : R.color.color_8d95a3_100));

        tv_title.setText(mode == 0 ? "收入(元)" : "税前扣除");
        tv_title_tips.setText(mode == 0 ? "请输入你的月薪" : "每月合计专项扣除");
        tv_title_tips_two.setText(mode == 0 ? "稿酬" : "捐赠");
        tv_title_tips_must.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        tv_title_tips_three.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        rtl_three.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);

        // Mode 0 leaves the salary field empty for input, while mode 1 pre-fills 0 like the other
        // two fields.
        edit_view_one.setText(mode == 0 ? "" : "0");
        edit_view_two.setText("0");
        edit_view_three.setText("0");

        // All three fields get the default background, whatever their earlier state.
        rtl_one.setBackground(getDrawable(R.drawable.background_editview));
        rtl_two.setBackground(getDrawable(R.drawable.background_editview));
        rtl_three.setBackground(getDrawable(R.drawable.background_editview));

        // The two notes swap: mode 0 hides the first and shows the third, and mode 1 shows the
        // first and hides the third.
        tv_title_tips_no_1.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        tv_title_tips_no_3.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        showExitAd();
    }

    // The flag keeps the exit dialog from being opened twice
    public final void showExitAd() {
        // A repeated back press or back tap returns here while the dialog is open.
        if (exiting) {
            return;
        }
        exiting = true;
        AdManager.showExitAd(this, 3, new AdDialogListener() {
            @Override
            public void onConfirm() {
                // Confirm clears the flag and closes the screen, while cancel only clears it,
                // which re-enables the buttons.
                exiting = false;
                finish();
            }

            @Override
            public void onCancel() {
                exiting = false;
            }
        });
    }

    /**
     * Read by the click handler in bindClicks to ignore taps during the exit dialog.
     */
    public boolean isExiting() {
        return exiting;
    }
}
