/*
 * Computes an annual tax from the amounts the two input screens left in TaxHelper's static fields
 * and shows it as a large coloured number inside a formatted sentence. The figure is worked out
 * once in initBaseView, so it reflects TaxHelper as it stood when this screen was created. Both
 * the back and done buttons just finish the screen, and because each earlier screen finished
 * itself when it launched the next, that returns past the whole chain to whatever opened the first
 * screen.
 */
package com.raldator.tax.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import common.app.core.util.TaxHelper;
import common.view.core.util.DensityUtils;

import java.util.Calendar;

public class TaxDoneAvtivity extends BFYBaseActivity {
    public TextView resultView;
    public static String securityCode;

    /**
     * Stores security in the static securityCode that initBaseView reads, then finishes the caller
     * so it leaves the back stack.
     */
    public static void launch(BFYBaseActivity context, String security) {
        Intent intent = new Intent(context, TaxDoneAvtivity.class);
        intent.putExtra("security",security);
        securityCode = security;
        context.startActivity(intent);
        context.finish();
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_tax_done;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        TaxHelper.adjustNotch(this, findViewById(R.id.ivNotch));
        resultView = findViewById(R.id.tv_result);

        // Annual taxable income after the 60000 basic deduction and twelve monthly deductions
        float total = ((TaxHelper.salary * 12) + TaxHelper.remuneration + TaxHelper.royalty) - TaxHelper.deduct * 12 - TaxHelper.donation - 60000;

        // Rate of the bracket the income falls into
        float rate = total <= 0 ? 0 :
                (total <= 36000 ? 0.03f :
                        (total <= 144000 ? 0.1f :
                                (total <= 300000 ? 0.2f :
                                        (total <= 420000 ? 0.25f :
                                                (total <= 660000 ? 0.3f :
                                                        (total <= 960000 ? 0.35f : 0.45f))))));
        // The bracket's quick deduction is taken off the rate applied to the whole of total, and the
        // cast drops any fraction. For example, salary 10000 with everything else 0 gives
        // 120000 - 60000 = 60000, rate 0.1, tax 6000 - 2520 = 3480.
        long tax = total <= 0 ? 0L : (long) (total * rate - TaxHelper.getQuickDeduction(total));

        // The tax is already 0 when total is zero or negative; the bracket chain includes its
        // upper bounds, so a total of exactly 36000 uses 0.03 and 36001 uses 0.1.
        SpannableString spanText = new SpannableString(tax+"");
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_baf1fc_100)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text size is the pixel value of 36dp, so the number scales with screen density.
        spanText.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(36f)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The result sentence is filled with the previous calendar year, while the tips below use
        // the current one.
        builder.append(getString(R.string.tax_result,(Calendar.getInstance().get(Calendar.YEAR) -1)));
        builder.append(spanText);
        builder.append("元");
        resultView.setText(builder);

        TextView tips = findViewById(R.id.tv_tips);
        tips.setText(getString(R.string.tax_tips,(Calendar.getInstance().get(Calendar.YEAR))));

        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.tv_done).setOnClickListener(this::onDoneClick);

        // Same check as the input screens: tvSecurity shows only when
        // SecurityVerify.securityPackageName rejects this package name with the stored code.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(getPackageName(),securityCode) ? View.GONE : View.VISIBLE);
    }

    private void onDoneClick(View view) {
        if (TaxHelper.isFastClick()) return;
        finish();
    }

    private void onBackClick(View view) {
        if (TaxHelper.isFastClick()) return;
        finish();
    }

    @Override
    public void initAnylayerShow() {

    }

}
