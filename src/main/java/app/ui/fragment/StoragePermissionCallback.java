/*
 * Routes a storage permission result for GeneralFragment: a grant calls the static
 * onStoragePermissionGranted with the fragment, and a denial shows a toast pointing the user to
 * the system app permission settings.
 */
package app.ui.fragment;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

import app.ads.AppUtils;
import app.ads.PrivacyDialogs;

public class StoragePermissionCallback implements PrivacyDialogs.PermissionCallback {
    public final GeneralFragment fragment;

    public StoragePermissionCallback(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            GeneralFragment.onStoragePermissionGranted(fragment);
        } else {
            AppUtils.showToast(fragment.requireContext(), "请到设置-应用-权限管理中开启存储权限");
        }
    }
}
