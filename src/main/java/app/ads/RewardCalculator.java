package app.ads;

import common.app.core.util.TaxHelper;

public class RewardCalculator {
    /**
     * Input is monthly. The yearly amount less 60000 is multiplied by its bracket rate, less the
     * bracket's quick deduction, e.g. 10000 gives 60000 at 0.10 less 2520, so 3480; zero or less
     * gives 0.
     */
    public static long calculateAnnualTax(long income) {
        income = income*12-60000;
        return income<=0?0:(long) (income * getTaxRate(income) - TaxHelper.getQuickDeduction(income));
    }

    public static float getTaxRate(long taxable) {
        if (taxable <= 36000) return 0.03f;
        if (taxable <= 144000) return 0.10f;
        if (taxable <= 300000) return 0.20f;
        if (taxable <= 420000) return 0.25f;
        if (taxable <= 660000) return 0.30f;
        if (taxable <= 960000) return 0.35f;
        return 0.45f;
    }
}
