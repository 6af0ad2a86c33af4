/*
 * Reward listener for GeneralFragment that only shows one styled toast when the video is shown and
 * another when the reward is granted; requireContext throws if the fragment is detached.
 */
package app.ui.fragment;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

import app.ads.AppUtils;
import app.ads.RewardListener;

public class GeneralFragmentActions implements RewardListener {
    public final GeneralFragment fragment;

    public GeneralFragmentActions(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        AppUtils.showToast(fragment.requireContext(), "激励视频展示");
    }

    @Override
    public void onReward() {
        AppUtils.showToast(fragment.requireContext(), "获得奖励");
    }
}
