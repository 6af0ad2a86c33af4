/*
 * Fills a screen of ad slots and a grid of message views once its layout is bound. After the base
 * class binds the fields below, finishCreateView pads the status area and calls loadHomeContent.
 * loadHomeContent requests an ad for each of four container and close-button pairs. It then hands
 * icon ids from TaxTips.icons, in shuffled order, to the message views.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.view.HomeMessageView;

import app.ads.AdManager;
import app.ads.TaxTips;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalculationFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_home_ad_close)
    public ImageView iv_home_ad_close;
    @BindView(R.id.flt_home_ad)
    public FrameLayout flt_home_ad;
    @BindView(R.id.iv_home_ad_close_one)
    public ImageView iv_home_ad_close_one;
    @BindView(R.id.flt_home_ad_one)
    public FrameLayout flt_home_ad_one;
    @BindView(R.id.iv_home_ad_close_two)
    public ImageView iv_home_ad_close_two;
    @BindView(R.id.flt_home_ad_two)
    public FrameLayout flt_home_ad_two;
    @BindView(R.id.iv_home_ad_close_three)
    public ImageView iv_home_ad_close_three;
    @BindView(R.id.flt_home_ad_three)
    public FrameLayout flt_home_ad_three;
    @BindView(R.id.iv_home_ad_close_four)
    public ImageView iv_home_ad_close_four;
    @BindView(R.id.flt_home_ad_four)
    public FrameLayout flt_home_ad_four;
    @BindView(R.id.hmv_one)
    public HomeMessageView hmv_one;
    @BindView(R.id.hmv_two)
    public HomeMessageView hmv_two;
    @BindView(R.id.hmv_three)
    public HomeMessageView hmv_three;
    @BindView(R.id.hmv_four)
    public HomeMessageView hmv_four;
    @BindView(R.id.hmv_five)
    public HomeMessageView hmv_five;
    @BindView(R.id.hmv_six)
    public HomeMessageView hmv_six;
    @BindView(R.id.hmv_seven)
    public HomeMessageView hmv_seven;
    @BindView(R.id.hmv_eight)
    public HomeMessageView hmv_eight;
    @BindView(R.id.hmv_nine)
    public HomeMessageView hmv_nine;
    /**
     * Reused buffer of icon resource ids; it is cleared and refilled on every loadHomeContent
     * call, so repeated calls never pile up entries.
     */
    public List<Integer> imageIds = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_calculation;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The status padding is applied before content loads, so it does not depend on whether
        // loadHomeContent returns early.
        setStatusHeight(iv_screen);
        loadHomeContent();
    }

    public final void loadHomeContent() {
        // Returns early when the fragment is detached, since requireActivity below would throw
        // without a host activity.
        if (!isAdded()) {
            return;
        }

        // Each slot passes its own container, close view and tag, HomeFragment0 to HomeFragment3,
        // with the same 40 argument.
        AdManager.showFragmentAd(requireActivity(),this,flt_home_ad_one,iv_home_ad_close_one, 40,"HomeFragment0");
        AdManager.showFragmentAd(requireActivity(),this,flt_home_ad_two,iv_home_ad_close_two,40,"HomeFragment1");
        AdManager.showFragmentAd(requireActivity(),this,flt_home_ad_three,iv_home_ad_close_three,40,"HomeFragment2");
        AdManager.showFragmentAd(requireActivity(),this,flt_home_ad_four,iv_home_ad_close_four,40,"HomeFragment3");

        // Clearing first keeps the list at exactly the length of TaxTips.icons. For example, seven
        // icons give indexes 0 to 6 on every call.
        imageIds.clear();
        for (int imageId : TaxTips.icons) {
            imageIds.add(imageId);
        }
        // Shuffling changes which icon each view shows on each call. The list must hold at least
        // seven ids, or get(6) throws IndexOutOfBoundsException.
        Collections.shuffle(imageIds);

        hmv_one.setImage(imageIds.get(0));
        hmv_two.setImage(imageIds.get(1));
        hmv_three.setImage(imageIds.get(2));
        hmv_four.setImage(imageIds.get(3));
        hmv_five.setImage(imageIds.get(4));
        hmv_six.setImage(imageIds.get(5));
        // Index 6 goes to hmv_eight; hmv_seven and hmv_nine are given no image here.
        hmv_eight.setImage(imageIds.get(6));
    }

}
