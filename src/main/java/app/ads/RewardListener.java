/*
 * Reward-ad callbacks: onShow when the ad appears, onReward to grant the reward.
 */
package app.ads;

public interface RewardListener {
    void onShow();

    void onReward();
}
