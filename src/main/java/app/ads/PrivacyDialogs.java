/*
 * Shows the privacy consent flow and a one-time permission explanation as AnyLayer dialogs.
 * showPrivacyDialog leads to showRefuseDialog on refusal. Both build their body text with
 * createLinkSpan, whose AgreementSpan opens the user agreement or privacy policy when tapped on
 * SplashActivity. requestPermissionWithTip checks current grants, then a stored per-key "already
 * asked" flag, and only then shows a tip dialog before the system request. It routes the answer
 * through the activity's permissionsListener, and because the dialogs cast the context, callers
 * pass a BaseActivity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import shared.common.core.util.AppInfo;

import per.goweii.anylayer.AnyLayer;

public class PrivacyDialogs {
    /**
     * Receives true only when every requested permission is granted at the time of the check.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * Consent dialog that ignores outside touches and the back key. Agreeing dismisses it and
     * calls onAgree; refusing swaps to showRefuseDialog with the same listener. context must
     * be a BaseActivity, because the binder casts it.
     */
    public static void showPrivacyDialog(Context context, ActionListener listener) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_notice)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(layer -> {

                })
                .onClick(R.id.tvKnow, (layer, v) -> {
                    layer.dismiss();
                    listener.onAgree();
                })
                .onClick(R.id.tvRefuse, (layer, v) -> {
                    layer.dismiss();
                    showRefuseDialog(context, listener);
                })
                .bindData(layer -> {
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(tvKnow);
                    baseActivity.addScaleTouch(tvRefuse);
                    // The intro sentence puts the app name ahead of the two link spans.
                    String appName = AppInfo.getAppName();
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("感谢您使用");
                    ssb.append(appName);
                    ssb.append("!\n为了更好的保护您的个人信息安全，希望您仔细阅读");
                    ssb.append(createLinkSpan(context, "《用户协议》", 1));
                    ssb.append("和");
                    ssb.append(createLinkSpan(context, "《隐私政策》", 2));
                    ssb.append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
                    TextView tvContent = layer.getView(R.id.tvContent);
                    // LinkMovementMethod routes taps to the ClickableSpans; without it, the links
                    // would render but not respond. The transparent highlight avoids a colored box
                    // on tap.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setHighlightColor(Color.TRANSPARENT);
                    tvContent.setText(ssb);
                    // While the app is not yet initialized, the three tip views are hidden.
                    if (!App.getAppInstance().isInitialized) {
                        layer.getView(R.id.tv_tips_1).setVisibility(View.GONE);
                        layer.getView(R.id.tv_tips_2).setVisibility(View.GONE);
                        layer.getView(R.id.tv_tips_3).setVisibility(View.GONE);
                    }
                })
                .show();
    }

    /**
     * Second-chance dialog that also ignores outside touches and back. Only agreeing dismisses it.
     * onRefuse and onBrowseOnly leave it showing, so the listener decides what happens to
     * the screen.
     */
    public static void showRefuseDialog(Context context, ActionListener listener) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_notice_two)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.tvKnow, (layer, v) -> {
                    layer.dismiss();
                    listener.onAgree();
                })
                .onClick(R.id.tvRefuse, (layer, v) -> {
                    listener.onRefuse();
                })
                .onClick(R.id.tv_only_watch, (layer, v) -> {
                    listener.onBrowseOnly();
                })
                .bindData(layer -> {
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(tvKnow);
                    baseActivity.addScaleTouch(tvRefuse);
                    // Shorter text than the first dialog, but with the same two links.
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("需同意");
                    ssb.append(createLinkSpan(context, "《用户协议》", 1));
                    ssb.append("和");
                    ssb.append(createLinkSpan(context, "《隐私政策》", 2));
                    ssb.append("后我们才能继续为您提供服务");
                    TextView tvContent = layer.getView(R.id.tvContent);
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setHighlightColor(Color.TRANSPARENT);
                    tvContent.setText(ssb);
                })
                .show();
    }

    /**
     * 检查权限是否都已授予
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array never enters the check, so the method returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissionWithTip(Context context, String permissionKey, int requestCode, String permissionDescription, String[] permissions, PermissionCallback callback) {
        // Permissions that are already granted skip both the tip and the request.
        if (hasPermissions(context, permissions)) {
            callback.onResult(true);
            return;
        }

        // Once the tip has been answered under this key, the method reports false without asking
        // again for as long as the preference stays set.
        boolean permissionRequested = PreferenceUtil.getBoolean(permissionKey, false);
        if (permissionRequested) {
            callback.onResult(false);
            return;
        }

        AnyLayer.with(context)
                .contentView(R.layout.dialog_permission_tip)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.tvAllow, (layer, v) -> {
                    // 请求权限

                    ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                    ((BaseActivity) context).permissionsListener = (code, p, results) -> {
                        // Any listener set earlier is replaced. The results array is not read;
                        // grants are checked again directly, and results for other request codes
                        // are ignored.
                        if (code == requestCode) {
                            if (hasPermissions(context, permissions)) {
                                callback.onResult(true);
                            } else {
                                callback.onResult(false);
                            }
                        }
                    };

                    // 标记权限已请求
                    PreferenceUtil.put(permissionKey, true);
                    layer.dismiss();
                })
                .onClick(R.id.tvDeny, (layer, v) -> {
                    // 处理权限被拒绝
                    callback.onResult(false);
                    // Setting the key on deny as well as allow means the tip shows at most once
                    // per key, whichever button is chosen.
                    PreferenceUtil.put(permissionKey, true);
                    layer.dismiss();
                })
                .bindData(layer -> {
                    TextView tvContent = layer.getView(R.id.tvContent);
                    // The tip body is the caller's description as plain text.
                    tvContent.setText(permissionDescription);
                })
                .show();

    }

    @NonNull
    public static SpannableString createLinkSpan(Context context, String linkText, int urlType) {
        SpannableString link = new SpannableString(linkText);
        AgreementSpan clickableSpan = new AgreementSpan(context, ContextCompat.getColor(context, R.color.color_c19a5e_100), urlType);
        // The span covers the whole text, from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the link.
        link.setSpan(clickableSpan, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }

    /**
     * urlType 1 opens the user agreement, and any other value opens the privacy policy.
     */
    public static class AgreementSpan extends ClickableSpan {
        public int color;
        public int urlType;
        /**
         * Time of the last accepted tap in ms; it starts at 0, so the first tap always passes.
         */
        public long lastClickTime;
        public Context context;

        public AgreementSpan(Context context, int color, int urlType) {
            this.context = context;
            this.color = color;
            this.urlType = urlType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Taps within 500 ms of the last accepted one are dropped: taps at 1000 and 1300 open
            // only one page.
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Only a SplashActivity context opens a page; in any other activity, the tap updates
            // lastClickTime but opens nothing.
            if (context instanceof SplashActivity) {
                if (urlType == 1) {
                    BFYMethod.openUrl((SplashActivity) context, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                } else {
                    BFYMethod.openUrl((SplashActivity) context, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link styling first; the lines below then override the
            // color and force bold and underline.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(color);
            ds.setUnderlineText(true);
            // Removes any shadow the TextView's paint carries.
            ds.clearShadowLayer();
        }
    }
}
