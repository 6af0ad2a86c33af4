/*
 * Checks the static helpers and OaidHelper callbacks with worked numbers and edge inputs, without
 * starting any activity. Each test stands alone; only the date test changes global state, the
 * default Locale, and it puts it back in a finally block.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bun.miitmdid.interfaces.IdSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.AppUtils;
import app.ads.ImageSaver;
import app.ads.OaidHelper;
import app.ads.RewardCalculator;

/**
 * The public calls that have no screen of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void annualTaxTakesTheYearAboveSixtyThousandAtItsBracketRate() {
        // 10000 a month is 120000 a year; 60000 above the allowance falls in the 10% bracket, and
        // 6000 less the 2520 quick deduction gives 3480.
        assertEquals(3480, RewardCalculator.calculateAnnualTax(10000));
        // 5000 a month is exactly 60000 a year, so nothing is taxed; below that, 3000, the result
        // is 0 rather than negative.
        assertEquals(0, RewardCalculator.calculateAnnualTax(5000));
        assertEquals(0, RewardCalculator.calculateAnnualTax(3000));
        // 36000 a year above the allowance is the last amount at 3%; one yuan more a month is 10%
        // less the quick deduction, so the tax does not jump.
        assertEquals(1080, RewardCalculator.calculateAnnualTax(8000));
        // 96012 a year leaves 36012 at 10%, 3601.2, less 2520, which is 1081.2, returned as 1081.
        assertEquals(1081, RewardCalculator.calculateAnnualTax(8001));
    }

    @Test
    public void priceFollowsTheSalaryTiers() {
        // The tiers end at 799, 3000 and 5000 inclusive: 800 already gets the second price and
        // 3000 still has it. An empty input gives 0.00, while a non-number gives the lowest tier.
        String[][] cases = {{"", "0.00"}, {"abc", "694.12"}, {"799", "694.12"}, {"800", "1283.28"},
                {"3000", "1283.28"}, {"3001", "2845.23"}, {"5000", "2845.23"}, {"5001", "5634.00"}, {"20000", "5634.00"}};
        for (String[] each : cases) {
            // The input is the failure message, so a failing case names itself.
            assertEquals(each[0], each[1], AppUtils.getPriceForCount(each[0]));
        }
    }

    @Test
    public void datePartsAndTheirBadInputs() {
        Locale before = Locale.getDefault();
        // The weekday name follows the default Locale, so it is pinned to US for "Mon" and put
        // back afterwards for the other tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("Mon", AppUtils.getWeekDay("2024.01.01"));
            // A date with the wrong separator gives an empty string here instead of throwing.
            assertEquals("", AppUtils.getWeekDay("2024-01-01"));
        } finally {
            Locale.setDefault(before);
        }
        // The day comes back without a leading zero: "07" gives "7".
        assertEquals("7", AppUtils.getDayOfDate("2024.01.07"));
        assertEquals("31", AppUtils.getDayOfDate("2024.12.31"));
        // Unlike getWeekDay, a wrong separator here throws, and a day that is not a number throws
        // NumberFormatException.
        assertThrows(RuntimeException.class, () -> AppUtils.getDayOfDate("2024-01-07"));
        assertThrows(NumberFormatException.class, () -> AppUtils.getDayOfDate("2024.01.xx"));
    }

    @Test
    public void scalingKeepsTheRatioWithinTheBounds() {
        // 4000x3000 into 1000x1000: the factor is min(1000/4000, 1000/3000) = 0.25, giving
        // 1000x750.
        assertSize(1000, 750, AppUtils.scaleBitmapRotated(bitmap(4000, 3000), 1000, 1000, 0));
        assertSize(750, 1000, AppUtils.scaleBitmapRotated(bitmap(3000, 4000), 1000, 1000, 0));
        // The height is the tighter bound here.
        assertSize(1333, 1000, AppUtils.scaleBitmapRotated(bitmap(4000, 3000), 2000, 1000, 0));
        // Already within the bounds: not stretched to them.
        assertSize(100, 50, AppUtils.scaleBitmapRotated(bitmap(100, 50), 1000, 1000, 0));
        // Turned a quarter, the result still fits the bounds as given.
        assertSize(750, 1000, AppUtils.scaleBitmapRotated(bitmap(4000, 3000), 2000, 1000, 90));
    }

    @Test
    public void compressFormatFollowsTheMimeType() {
        assertEquals(Bitmap.CompressFormat.JPEG, ImageSaver.toCompressFormat("image/jpeg"));
        assertEquals(Bitmap.CompressFormat.WEBP, ImageSaver.toCompressFormat("image/webp"));
        assertEquals(Bitmap.CompressFormat.PNG, ImageSaver.toCompressFormat("image/png"));
        // image/gif is not JPEG or WEBP, and it gets PNG as well.
        assertEquals(Bitmap.CompressFormat.PNG, ImageSaver.toCompressFormat("image/gif"));
    }

    @Test
    public void oaidResultsReachTheCallback() {
        // Callback results are gathered in call order; they are checked straight after the calls
        // with no idling, so each call reports before it returns.
        List<String> results = new ArrayList<>();
        OaidHelper.OaidCallback callback = new OaidHelper.OaidCallback() {
            @Override
            public void onSuccess(@NonNull String oaid) {
                results.add("ok " + oaid);
            }

            @Override
            public void onError(@NonNull String error) {
                results.add("error " + error);
            }
        };
        // The SDK stand-in answers 1008612.
        new OaidHelper(callback).fetchDeviceIds(RuntimeEnvironment.getApplication());
        // With no support, an error is reported and the null supplier is never read.
        new OaidHelper(callback).OnSupport(false, null);
        new OaidHelper(callback).OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return "oaid-1";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        });
        assertEquals(List.of("error 不支持的设备", "error 不支持", "ok oaid-1"), results);
        // No callback: nothing to tell, and nothing thrown.
        new OaidHelper(null).fetchDeviceIds(RuntimeEnvironment.getApplication());
        new OaidHelper(null).OnSupport(false, null);
    }

    private static Bitmap bitmap(int width, int height) {
        // Blank bitmaps: only their size matters to the scaling checks.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Compared as "WxH" strings, so a failure shows both dimensions at once.
        assertEquals(width + "x" + height, width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
