/*
 * Static layer between the screens and the ad SDK. Each show method first checks isAdOff or
 * isInsertEnabled, and when ads are off it either hides the ad views or grants the reward at once.
 * The reward and insert calls all read the ad server and the "adJson" remote parameter from the
 * same config, and they report back through RewardListener or AdDialogListener. The insert path
 * shares the static insertShowing flag across screens, and the exit dialog reuses showLayoutAd for
 * its banner.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

import common.view.core.util.DensityUtils;
import per.goweii.anylayer.AnyLayer;

/**
 * Reward, exit, insert and layout ads over the ad SDK. Pro users, review state and the remote
 * "isShowAd" switch turn the ads off.
 */
public class AdManager {
    /**
     * Set once an insert ad has been shown; each screen clears it before asking for its own.
     */
    public static boolean insertShowing = false;
    /**
     * Raised together with insertShowing once showInsertAd passes its checks; nothing in this
     * class lowers it.
     */
    public static boolean isChuPin = false;

    /**
     * Checked before every ad; true when the user is pro or the SDK reports that ads should not
     * show.
     */
    public static boolean isAdOff() {
        return AppUtils.isProUser() || !BFYMethod.isShowAdState();
    }

    /**
     * onShow and onReward follow the SDK's reports; with ads off the reward is given at once. A
     * non-empty tip tells the user what the ad unlocks.
     */
    public static void showRewardAd(Activity activity, String tip, boolean fullScreen, RewardListener listener) {
        // With ads off, onReward runs but onShow never does.
        if (isAdOff()) {
            listener.onReward();
            return;
        }
        // tip must not be null, because isEmpty is called on it.
        if (!tip.isEmpty()) {
            AppUtils.showToast(activity, tip);
        }
        // An SDK error calls neither listener method, and the reward is granted when the ad
        // closes.
        FullScreenVideoAdCallback callback = new FullScreenVideoAdCallback() {
            @Override
            public void error(boolean z, String s, int i) {
            }

            @Override
            public void onRewardSuccessShow() {
                listener.onShow();
            }

            @Override
            public void OnClose() {
                listener.onReward();
            }
        };
        // Both branches pass the same callback and config; only the ad format differs.
        if (fullScreen) {
            BFYAdMethod.showFullScreenVideoAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), callback);
        } else {
            BFYAdMethod.showRewardVideoAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), callback);
        }
    }

    /**
     * Asks whether to leave, with an ad slot keyed by index; exactly one of onConfirm and onCancel
     * is called, so the dialog cannot be dismissed any other way.
     */
    public static void showExitAd(Activity activity, int index, AdDialogListener listener) {
        // The banner is bound when the layer shows. It goes into flt_ad with 40 dp of side margin,
        // under the key "exit" plus index, so index 2 gives "exit2".
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_exit_ad)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.black_30))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .gravity(Gravity.CENTER)
                .bindData(layer -> showLayoutAd(activity, layer.getView(R.id.flt_ad), layer.getView(R.id.iv_close), 40, "exit" + index))
                .onClickToDismiss(R.id.tv_confirm, (layer, v) -> listener.onConfirm())
                .onClickToDismiss(R.id.tv_cancel, (layer, v) -> listener.onCancel())
                .show();
    }

    /**
     * The global "ShowInsertAd" switch (App.insertAdEnabled) and the key's own remote switch must both
     * be on.
     */
    public static boolean isInsertEnabled(String key) {
        // A key missing from the remote config defaults to "off". Only the exact string "on"
        // enables it, so "ON" does not.
        return App.insertAdEnabled && BFYConfig.getOtherParamsForKey(key, "off").equals("on") && !isAdOff();
    }

    public static void showInsertAd(Activity activity, String key, AdDialogListener listener) {
        // Returns silently, with no listener call, while another insert is marked as showing or a
        // switch is off.
        if (insertShowing || !isInsertEnabled(key)) {
            return;
        }
        // The flag is set before the SDK call, so a second request made while this one loads is
        // dropped.
        insertShowing = true;
        isChuPin = true;
        BFYAdMethod.showInsertAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void error(boolean z, String s, int i) {
                // An SDK error maps to onCancel and a closed ad maps to onConfirm; a successful
                // show reports nothing.
                listener.onCancel();
            }

            @Override
            public void onRewardSuccessShow() {
            }

            @Override
            public void OnClose() {
                listener.onConfirm();
            }
        });
    }

    /**
     * Fills the container with the SDK's banner for that key; the close button hides it. With ads
     * off both are hidden.
     */
    public static void showLayoutAd(Activity activity, FrameLayout container, ImageView close, int marginDp, String key) {
        if (isAdOff()) {
            container.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            return;
        }
        // The banner keeps marginDp of the width free, half on each side.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // marginDp 40 becomes 20 dp per side, converted to pixels. The margins are written into
        // the container's existing layout params object.
        params.leftMargin = params.rightMargin = DensityUtils.dp2px(marginDp / 2f);
        BFYAdMethod.showBannerAd(activity, container, BFYConfig.getAdServer(), key);
        // Closing only hides the two views; nothing here loads the banner again until showLayoutAd
        // runs once more.
        close.setOnClickListener(v -> {
            container.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        });
    }

    public static void showFragmentAd(Activity activity, Fragment fragment, FrameLayout container, ImageView close, int marginDp, String key) {
        // Skips the banner when the fragment is not attached to an activity.
        if (fragment.isAdded()) {
            showLayoutAd(activity, container, close, marginDp, key);
        }
    }

    /**
     * Hides the ad badges while the app is in review state.
     */
    public static void hideIfReviewing(ImageView... views) {
        // Nothing changes outside review state or when no views are passed.
        if (BFYMethod.isReviewState()) {
            for (ImageView view : views) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
