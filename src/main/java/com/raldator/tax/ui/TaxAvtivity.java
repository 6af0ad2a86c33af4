/*
 * Collects a monthly salary plus optional remuneration and royalty amounts, checks each one, and
 * stores them as floats in static TaxHelper fields before opening TaxSecondAvtivity. The security
 * string reaches the screen through the static securityCode field, which the launcher sets before
 * the activity starts and initBaseView reads to decide whether tvSecurity shows. The next button's
 * background follows only the salary field, and clicks on either button are dropped while
 * TaxHelper.isFastClick returns true.
 */
package com.raldator.tax.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import common.app.core.util.TaxHelper;

public class TaxAvtivity extends BFYBaseActivity {
    public TextView nextButton;
    public EditText salaryInput,remunerationInput,royaltyInput;
    /**
     * Static so that initBaseView can read the value startActivity stored; each call overwrites it
     * for every instance.
     */
    public static String securityCode;

    /**
     * Entry point; securityCode has to be set here before the activity is created, because
     * initBaseView reads it from the static field.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, TaxAvtivity.class);
        intent.putExtra("security", security);
        securityCode = security;
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_tax;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        TaxHelper.adjustNotch(this, findViewById(R.id.ivNotch));
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();

        salaryInput = findViewById(R.id.et_salary);
        remunerationInput = findViewById(R.id.et_remuneration);
        royaltyInput = findViewById(R.id.et_royalty);
        nextButton = findViewById(R.id.tv_next);


        salaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the salary field is watched, so the button looks enabled as soon as salary
                // has one character, whatever the other two fields hold; onNextClick still
                // validates everything.
                if (charSequence.length() > 0) {
                    nextButton.setBackground(ContextCompat.getDrawable(TaxAvtivity.this, R.mipmap.bg_tax_next));
                } else {
                    nextButton.setBackground(ContextCompat.getDrawable(TaxAvtivity.this, R.mipmap.bg_tax_next_no));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        nextButton.setOnClickListener(this::onNextClick);
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);

        // tvSecurity is hidden when SecurityVerify.securityPackageName accepts this package name
        // with the stored code, and shown otherwise.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(getPackageName(),securityCode) ? View.GONE : View.VISIBLE);
    }

    private void onBackClick(View view) {
        if (TaxHelper.isFastClick()) return;
        finish();
    }

    private void onNextClick(View view) {
        if (TaxHelper.isFastClick()) return;
        // Salary is required; the other two fields may stay empty and then count as 0.
        if (salaryInput.getText().length() <= 0) {
            ToastUtils.showShort("请输入【月薪】");
            return;
        }
        // A value passes if it is all digits or TaxHelper.isValidAmount accepts it, so "1200"
        // passes without isValidAmount being called.
        if(!TextUtils.isDigitsOnly(salaryInput.getText()) && !TaxHelper.isValidAmount(salaryInput.getText().toString())) {
            ToastUtils.showShort("【月薪】格式输入有误，请重新输入");
            return;
        }
        if(remunerationInput.length() > 0 && !TextUtils.isDigitsOnly(remunerationInput.getText()) && !TaxHelper.isValidAmount(remunerationInput.getText().toString())) {
            ToastUtils.showShort("【稿酬】格式输入有误，请重新输入");
            return;
        }
        if(royaltyInput.length() > 0 && !TextUtils.isDigitsOnly(royaltyInput.getText()) && !TaxHelper.isValidAmount(royaltyInput.getText().toString())) {
            ToastUtils.showShort("【特许权使用费】格式输入有误，请重新输入");
            return;
        }
        // The amounts go into static TaxHelper fields that TaxDoneAvtivity reads later, so they
        // must be stored before the launch below.
        TaxHelper.salary = Float.parseFloat(salaryInput.getText().toString());
        TaxHelper.remuneration = remunerationInput.getText().toString().length() > 0 ? Float.parseFloat(remunerationInput.getText().toString()) : 0;
        TaxHelper.royalty = royaltyInput.getText().toString().length() > 0 ? Float.parseFloat(royaltyInput.getText().toString()) : 0;

        // launch also finishes this activity, so going back from the later screens does not return
        // here.
        TaxSecondAvtivity.launch(this,securityCode);
    }

    @Override
    public void initAnylayerShow() {

    }

}
