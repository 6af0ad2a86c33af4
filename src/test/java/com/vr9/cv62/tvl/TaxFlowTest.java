/*
 * Walks the online tax evaluation end to end, from the home tab through the reward-ad gate and the
 * two input screens to the result. Each step taps a button, runs the main looper and starts the
 * queued activity with TestSupport.startNext. The ad's callbacks are posted to the main looper, so
 * the tax screen appears only after an idle. The other tests start the input screens directly: one
 * checks that a pro user skips the ad, the other that bad input gives a toast and leaves the
 * screen open.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldator.tax.ui.TaxAvtivity;
import com.raldator.tax.ui.TaxDoneAvtivity;
import com.raldator.tax.ui.TaxSecondAvtivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The online evaluation, from the home tab through the reward ad to the annual tax.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxFlowTest {

    @Before
    public void resetStatics() {
        TestSupport.reset();
    }

    @Test
    public void salaryTenThousandLessAThousandMonthlyDeductionGivesItsAnnualTax() {
        MainActivity main = TestSupport.start(MainActivity.class);
        // The button on the calculate tab opens DeclarationTwoActivity, the page that leads to the
        // ad.
        main.calculateFragment.getView().findViewById(R.id.rtl_Calculate).performClick();
        TestSupport.idle(0);
        Activity declaration = TestSupport.startNext();
        assertTrue(declaration instanceof DeclarationTwoActivity);

        declaration.findViewById(R.id.rtl_next).performClick();
        assertNull("the tax screen waits for the ad", TestSupport.nextStarted());
        // Runs the posted ad callbacks; the close callback is what queues the TaxAvtivity intent.
        TestSupport.idle(0);
        Activity first = TestSupport.startNext();
        assertTrue(first instanceof TaxAvtivity);
        assertEquals("the licence stand-in refuses", View.VISIBLE, first.findViewById(com.raldator.tax.ui.R.id.tvSecurity).getVisibility());

        ((EditText) first.findViewById(com.raldator.tax.ui.R.id.et_salary)).setText("10000");
        first.findViewById(com.raldator.tax.ui.R.id.tv_next).performClick();
        Activity second = TestSupport.startNext();
        assertTrue(second instanceof TaxSecondAvtivity);
        // The first input screen finishes itself when it moves on, so Back from the second screen
        // does not return to it.
        assertTrue(first.isFinishing());

        // 120000 - 12 * 1000 - 60000 = 48000 at 10% less the 2520 quick deduction
        ((EditText) second.findViewById(com.raldator.tax.ui.R.id.et_deduct)).setText("1000");
        second.findViewById(com.raldator.tax.ui.R.id.tv_next).performClick();
        Activity done = TestSupport.startNext();
        assertTrue(done instanceof TaxDoneAvtivity);
        String result = ((TextView) done.findViewById(com.raldator.tax.ui.R.id.tv_result)).getText().toString();
        // 48000 at 10% is 4800, and 4800 less the 2520 quick deduction gives 2280.
        assertTrue(result, result.contains("2280元"));
        assertEquals(View.VISIBLE, done.findViewById(com.raldator.tax.ui.R.id.tvSecurity).getVisibility());
    }

    @Test
    public void proUserSkipsTheAd() {
        // With isPro set, the tap starts the tax screen at once, and no idle is needed to run any
        // ad callback.
        PreferenceUtil.put("isPro", true);
        Activity declaration = TestSupport.start(DeclarationTwoActivity.class);
        declaration.findViewById(R.id.rtl_next).performClick();
        assertEquals(TaxAvtivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void badAmountsShowTheirToastAndStay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxAvtivity.class);
        TaxAvtivity first = TestSupport.start(TaxAvtivity.class, intent);
        assertToastAndStays(first, com.raldator.tax.ui.R.id.et_salary, "", "请输入【月薪】");
        assertToastAndStays(first, com.raldator.tax.ui.R.id.et_salary, "12.3.4", "【月薪】格式输入有误，请重新输入");
        ((EditText) first.findViewById(com.raldator.tax.ui.R.id.et_salary)).setText("12.5");
        assertToastAndStays(first, com.raldator.tax.ui.R.id.et_remuneration, "1.234", "【稿酬】格式输入有误，请重新输入");

        // The second screen is started on its own, with an empty intent, to test its single field.
        TaxSecondAvtivity second = TestSupport.start(TaxSecondAvtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaxSecondAvtivity.class));
        assertToastAndStays(second, com.raldator.tax.ui.R.id.et_deduct, "12.3.4", "【每月合计扣除】格式输入有误，请重新输入");
    }

    private static void assertToastAndStays(Activity activity, int field, String text, String toast) {
        // Clears earlier toasts, so a toast from a former check cannot satisfy this one.
        ShadowToast.reset();
        ((EditText) activity.findViewById(field)).setText(text);
        // The 600 ms gap keeps this tap from counting as a fast repeat of the previous one.
        TestSupport.idle(600);
        activity.findViewById(com.raldator.tax.ui.R.id.tv_next).performClick();
        // Lets the toast that the click posted be shown before its text is read.
        TestSupport.idle(0);
        // The input text is the failure message, so a failing case names the value that broke.
        assertEquals(text, toast, TestSupport.toastText());
        assertNull(text, TestSupport.nextStarted());
        assertFalse(activity.isFinishing());
    }
}
