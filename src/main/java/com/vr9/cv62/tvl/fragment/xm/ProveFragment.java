/*
 * Shows one tappable image that opens ProveActivity. finishCreateView caches the host activity,
 * pads the status area and picks one of two images by AppUtils.isNotReviewState. The click handler
 * checks the same flag to decide whether opening ProveActivity waits for a rewarded ad's onReward
 * callback or happens at once.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.ProveActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.NewUserEvents;
import app.ads.RewardListener;

public class ProveFragment extends BaseFragment {
    @BindView(R.id.ivNotch)
    public ImageView ivNotch;
    @BindView(R.id.ivProve)
    public ImageView ivProve;
    /**
     * Host activity captured in finishCreateView. onClick uses it for both the ad and the intent,
     * so clicks are only handled correctly after view creation.
     */
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prove;
    }

    @Override
    public void finishCreateView(Bundle state) {
        this.activity = requireActivity();
        setStatusHeight(ivNotch);
        if (AppUtils.isNotReviewState()){
            ivProve.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.ic_prove_ad));
        }else {
            ivProve.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.mipmap.ic_prove));
        }
    }

    @OnClick(R.id.ivProve)
    public void onClick(View view) {
        // Drops taps that isFastClick flags, before any event is reported.
        if (isFastClick())return;
        if (view.getId() == R.id.ivProve) {
            NewUserEvents.reportEventDetailed("009-1.30802.0-new5", "类型", "参与查看完整文件");
            if (AppUtils.isNotReviewState()){
                AdManager.showRewardAd(activity, "", true, new RewardListener() {
                    @Override
                    public void onReward() {
                        // The reward can arrive after the fragment is detached, when startActivity
                        // would throw, so it returns instead.
                        if (!isAdded())return;
                        startActivity(new Intent(activity, ProveActivity.class));
                    }

                    @Override
                    public void onShow() {

                    }
                });
            }else {
                startActivity(new Intent(activity, ProveActivity.class));
            }
        }
    }
}
