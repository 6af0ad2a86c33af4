/*
 * Reads this app's label, package name and version from the package manager through the App
 * instance. Both version getters go through getPackageInfo, which turns NameNotFoundException into
 * null. The getters then fall back to an empty name or code 0, so callers don't see that
 * exception.
 */
package shared.common.core.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

/**
 * Name, package and version of this app, read from the package manager.
 */
public class AppInfo {

    public static String getAppName() {
        App app = App.getInstance();
        return app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }

    public static String getPackageName() {
        return App.getInstance().getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
