package app.ads;

import common.app.core.util.TaxHelper;

public class RewardCalculator {
    /**
     * Input is monthly. The yearly amount less 60000 is multiplied by its bracket rate, less the
     * bracket's quick deduction, e.g. 10000 gives 60000 at 0.10 less 2520, so 3480; zero or less
     * gives 0.
     */
    public static long calculateReward(long originalCash) {
        originalCash = originalCash*12-60000;
        return originalCash<=0?0:(long) (originalCash * getRewardRate(originalCash) - TaxHelper.getQuickDeduction(originalCash));
    }

    public static float getRewardRate(long reward) {
        if (reward <= 36000) return 0.03f;
        if (reward <= 144000) return 0.10f;
        if (reward <= 300000) return 0.20f;
        if (reward <= 420000) return 0.25f;
        if (reward <= 660000) return 0.30f;
        if (reward <= 960000) return 0.35f;
        return 0.45f;
    }
}
