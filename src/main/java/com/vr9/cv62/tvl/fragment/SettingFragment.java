/*
 * Settings tab wiring: finishCreateView shows the version and attaches onViewClicked to four rows.
 * A tap inside the shared fast-click window is dropped; otherwise the row opens the user
 * agreement, the privacy policy, PrecautionsActivity or ContactUsActivity.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.ads.AppUtils;

/**
 * Settings tab: the same rows as OnlyAboutActivity, and the app version.
 */
public class SettingFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // requireView is valid here because finishCreateView runs from onViewCreated.
        View view = requireView();
        setStatusHeight(view.findViewById(R.id.iv_screen));
        ((TextView) view.findViewById(R.id.tv_version)).setText("版本号：" + AppUtils.getAppVersionName(requireContext()));
        // Each of these ids must exist in fragment_setting; otherwise findViewById returns null
        // and setting the listener throws.
        for (int id : new int[]{R.id.rl_setting_invited, R.id.rl_test_google, R.id.rl_about_notice, R.id.rl_setting_score}) {
            view.findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        // The window is shared with every screen, so a tap soon after a tap elsewhere is ignored
        // too.
        if (isFastClick()) {
            return;
        }
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.rl_setting_invited:
                BFYMethod.openUrl(requireActivity(), UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_test_google:
                // Seen once opened, so MainActivity.onResume hides the privacy-policy tag.
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl(requireActivity(), UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_about_notice:
                // Both pages open on top of the tab's activity, which stays in the back stack.
                startActivity(new Intent(requireContext(), PrecautionsActivity.class));
                break;
            case R.id.rl_setting_score:
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
        }
    }
}
