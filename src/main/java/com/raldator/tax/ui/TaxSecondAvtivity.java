/*
 * Reads optional monthly deduction and donation amounts, validates them the same way as the first
 * screen, stores them in TaxHelper.deduct and TaxHelper.donation, and opens TaxDoneAvtivity while
 * finishing itself. securityCode is passed on through the static field that launch sets.
 */
package com.raldator.tax.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import common.app.core.util.TaxHelper;

public class TaxSecondAvtivity extends BFYBaseActivity {
    public EditText deductInput, donationInput;
    public static String securityCode;

    /**
     * Sets the static securityCode before starting the activity, then finishes the caller so it
     * leaves the back stack.
     */
    public static void launch(BFYBaseActivity context, String security) {
        Intent intent = new Intent(context, TaxSecondAvtivity.class);
        intent.putExtra("security", security);
        securityCode = security;
        context.startActivity(intent);
        context.finish();
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_tax_second;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        TaxHelper.adjustNotch(this, findViewById(R.id.ivNotch));
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();

        deductInput = findViewById(R.id.et_deduct);
        donationInput = findViewById(R.id.et_donation);

        TextView nextButton = findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this::onNextClick);
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);

        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(getPackageName(),securityCode) ? View.GONE : View.VISIBLE);
    }

    private void onNextClick(View view) {
        if (TaxHelper.isFastClick()) return;
        // Empty fields are allowed; a non-empty one passes if it is all digits or
        // TaxHelper.isValidAmount accepts it.
        if (deductInput.length() > 0 && !TextUtils.isDigitsOnly(deductInput.getText()) && !TaxHelper.isValidAmount(deductInput.getText().toString())) {
            ToastUtils.showShort("【每月合计扣除】格式输入有误，请重新输入");
            return;
        }
        if (donationInput.length() > 0 && !TextUtils.isDigitsOnly(donationInput.getText()) && !TaxHelper.isValidAmount(donationInput.getText().toString())) {
            ToastUtils.showShort("【捐赠】格式输入有误，请重新输入");
            return;
        }

        // Empty input counts as 0, so the result screen subtracts nothing for that item.
        TaxHelper.deduct = deductInput.getText().toString().length() > 0 ? Float.parseFloat(deductInput.getText().toString()) : 0;
        TaxHelper.donation = donationInput.getText().toString().length() > 0 ? Float.parseFloat(donationInput.getText().toString()) : 0;
        TaxDoneAvtivity.launch(this,securityCode);
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * Ignored while isFastClick returns true; finish goes back to whatever started the first
     * screen, because that screen already finished when it launched this one.
     */
    private void onBackClick(View view) {
        if (TaxHelper.isFastClick()) return;
        finish();
    }
}
