/*
 * Reward listener for ProveActivity: earning the reward opens the save dialog for the activity's
 * outputBitmap, while onShow does nothing.
 */
package app.ui;

import com.vr9.cv62.tvl.ProveActivity;

import app.ads.RewardListener;
import app.ads.SaveDialogs;

public class ProveActivityCallback implements RewardListener {
    public final ProveActivity activity;

    public ProveActivityCallback(ProveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward() {
        SaveDialogs.saveImageToGallery(activity, activity.outputBitmap);
    }

    @Override
    public void onShow() {

    }
}
