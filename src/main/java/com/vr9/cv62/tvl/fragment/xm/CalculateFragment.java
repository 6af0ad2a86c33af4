/*
 * Shows a salary-entry screen with links to three info pages, a report download and a declaration
 * flow, and sets the ad icons from the review state and per-page insert flags. Clicks go through
 * onClick, which returns when the fragment is detached or the tap is too fast. It then either
 * opens an activity directly or, outside review state, first plays a reward ad and continues only
 * in its onReward callback. The entered salary is cut to its integer part and handed to the result
 * screen through PreferenceUtil keys rather than intent extras. The report download uses a
 * MediaStore insert plus a background HTTP copy on Android 13 and up, and a storage permission
 * request followed by PdfDownloader on older versions.
 */
package com.vr9.cv62.tvl.fragment.xm;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.DeclarationTwoActivity;
import com.vr9.cv62.tvl.HomeCalculationResultActivity;
import com.vr9.cv62.tvl.HotIssuesActivity;
import com.vr9.cv62.tvl.PolicyIntroductionActivity;
import com.vr9.cv62.tvl.ProcessOverviewActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import com.gyf.immersionbar.ImmersionBar;
import app.ads.AppUtils;
import app.ads.PdfDownloader;
import app.ads.NewUserEvents;
import app.ads.PrivacyDialogs;
import app.ads.ExtrasHolder;
import app.ads.RewardListener;
import app.ads.AdManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The view fields below are assigned by CalculateFragment_ViewBinding and set back to null on
 * unbind.
 */
public class CalculateFragment extends BaseFragment {
    @BindView(R.id.ivNotch)
    public ImageView ivNotch;
    @BindView(R.id.tvDown)
    public TextView tvDown;
    @BindView(R.id.tvCalculate)
    public TextView tvCalculate;
    @BindView(R.id.iv_ad_two)
    public ImageView iv_ad_two;
    @BindView(R.id.iv_ad_one)
    public ImageView iv_ad_one;
    @BindView(R.id.iv_ad_three)
    public ImageView iv_ad_three;
    @BindView(R.id.iv_ad_flag)
    public ImageView mIvAdFlag;
    @BindView(R.id.edt_money)
    public EditText edtMoney;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    /**
     * Cached in finishCreateView and read later by the download reward ad and the permission
     * request, so it stays null until the view has been created.
     */
    public Activity activity;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // requireActivity on the next line would throw if the fragment were detached, so this
        // returns first.
        if (!isAdded()) return;
        activity = requireActivity();
        setStatusHeight(ivNotch);
        // Icons are first hidden for review mode, then each entry icon is hidden again if its
        // insert slot is disabled; both checks only hide, so either one alone removes an icon.
        AdManager.hideIfReviewing(iv_ad_two, iv_ad_one, iv_ad_three, mIvAdFlag);
        if (!AdManager.isInsertEnabled("policy_introduction")) {
            iv_ad_one.setVisibility(View.GONE);
        }
        if (!AdManager.isInsertEnabled("process_overview")) {
            iv_ad_two.setVisibility(View.GONE);
        }
        if (!AdManager.isInsertEnabled("hot_issues")) {
            iv_ad_three.setVisibility(View.GONE);
        }
        ImmersionBar.with(CalculateFragment.this).statusBarDarkFont(true);
        // Outside review the download label gets a leading ad badge; in review both labels lose
        // all compound drawables.
        if (AppUtils.isNotReviewState()) {
            tvDown.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.mipmap.ic_calculate_bottom_ad), null, null, null);
        } else {
            tvCalculate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvDown.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // Called once per view creation, so each new view gets exactly one watcher on the money
        // field.
        bindMoneyWatcher();
    }

    /**
     * One handler serves six views; the binding class already wraps each in a debouncing listener,
     * and isFastClick adds a second guard against repeated taps.
     */
    @OnClick({R.id.ok_tv, R.id.rtl_Calculate, R.id.rlDown, R.id.tv_policy_introduction, R.id.tv_process_overview, R.id.tv_hot_issues})
    public void onClick(View view) {
        if (!isAdded()) return;
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_policy_introduction:
                ExtrasHolder.newInstance().startActivity(requireActivity(), PolicyIntroductionActivity.class);
                break;
            case R.id.tv_process_overview:
                ExtrasHolder.newInstance().startActivity(requireActivity(), ProcessOverviewActivity.class);
                break;
            case R.id.tv_hot_issues:
                ExtrasHolder.newInstance().startActivity(requireActivity(), HotIssuesActivity.class);
                break;
            case R.id.ok_tv: {
                // Only the exact strings "" and "0" after trimming are rejected with a toast; any
                // other text goes on.
                String inputText = edtMoney.getText().toString().trim();
                if (inputText.equals("") || inputText.equals("0")) {
                    ToastUtils.showLong("请输入您的月工资");
                } else {
                    // Keeps only the integer part: for "1234.56" positionDot is 4 and the text
                    // becomes "1234"; a leading dot leaves the text unchanged.
                    if (inputText.contains(".")) {
                        int positionDot = inputText.indexOf(".");
                        if (positionDot != 0) {
                            inputText = inputText.substring(0, positionDot);
                        }
                        Log.d("TAG", "inputText" + inputText);
                    }

                    // In review state the result opens without an ad; the flag and salary are
                    // written to PreferenceUtil before the result activity starts.
                    if (BFYMethod.isReviewState()) {
                        PreferenceUtil.put("is_show_calculation", true);
                        PreferenceUtil.put("activity_home_calculation_result_money", inputText);
                        ExtrasHolder.newInstance().startActivity(requireActivity(), HomeCalculationResultActivity.class);
                    } else {
                        // inputText is reassigned above, so it cannot be captured by the anonymous
                        // listener; this effectively final copy can.
                        String money = inputText;
                        AdManager.showRewardAd(requireActivity(), "广告后进行年度汇算", false, new RewardListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onReward() {
                                // The ad can finish after the fragment is detached, and
                                // requireActivity would then throw.
                                if (!isAdded()) return;

                                PreferenceUtil.put("is_show_calculation", true);
                                PreferenceUtil.put("activity_home_calculation_result_money", money);
                                ExtrasHolder.newInstance().startActivity(requireActivity(), HomeCalculationResultActivity.class);
                            }
                        });
                    }

                }
            }


            break;
            case R.id.rlDown:

                // Both events are reported on every download tap with the same type value.
                NewUserEvents.reportIfNewUserDetailed("008-1.30600.0-new4", "类型", "参与下载文件功能");
                NewUserEvents.reportIfNewUserDetailed("009-1.30802.0-new5", "类型", "参与下载文件功能");

                // Outside review the download runs only after the reward ad grants its reward; in
                // review it starts at once.
                if (AppUtils.isNotReviewState()) {
                    AdManager.showRewardAd(activity, "", false, new RewardListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onReward() {
                            if (!isAdded()) return;

                            requestStorageAndDownload();
                        }
                    });
                } else {

                    requestStorageAndDownload();
                }
                break;
            case R.id.rtl_Calculate:
                NewUserEvents.reportIfNewUserDetailed("008-1.30600.0-new4", "类型", "参与年度汇缴功能");
                NewUserEvents.reportIfNewUserDetailed("009-1.30802.0-new5", "类型", "点击主页“在线评估”");
                // This event is reported only for users who are not pro.
                if (!AppUtils.isProUser()) {
                    NewUserEvents.reportEvent("015-1.30802.0-huijiao");
                }
                // The soft keyboard is hidden using the tapped view's window token before the
                // declaration screen opens.
                InputMethodManager manager = ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                DeclarationTwoActivity.startActivity(requireActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the save path by API level; every call re-checks isAdded because it can run from an
     * ad callback.
     */
    public final void requestStorageAndDownload() {
        if (!isAdded()) return;

        // From Android 13 the file goes through MediaStore with no runtime request; older versions
        // ask for WRITE_EXTERNAL_STORAGE with request code 123 first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            saveReportToMediaStore();
        } else {
            PrivacyDialogs.requestPermissionWithTip(activity, "storge_materials", 123, "存储权限：用于保存报表到本地！", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PrivacyDialogs.PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        // The remote "pdfUrl" parameter takes precedence over PDF_URL; the cast
                        // needs the host activity to be a BaseActivity.
                        PdfDownloader.downloadPdf((BaseActivity) requireActivity(), BFYConfig.getOtherParamsForKey("pdfUrl", PDF_URL));
                    } else {
                        ToastUtils.showLong("保存报表需要存储权限！");
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calculate;
    }

    /**
     * Used by both download paths unless the "pdfUrl" param names another; the MediaStore path
     * saves it under the display name below.
     */
    private static final String PDF_URL = "http://files.example/个人所得税年度自行纳税申报表（A表、简易版、问答版）.pdf";


    /**
     * Creates a Downloads entry first, then fills it from the network on a background thread, and
     * deletes the entry if the copy fails.
     */
    public final void saveReportToMediaStore() {
        // 构造元数据（包括文件名和类型）
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "个人所得税年度自行纳税申报表（A表、简易版、问答版）.pdf");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        // RELATIVE_PATH places the file under the public Downloads folder of the shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS); // API 29+

        // 选择集合路径（Android 10+）
        Uri collectionUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collectionUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        }

        // 插入文件
        ContentResolver resolver = getActivity().getContentResolver();
        // A null result means the entry could not be created, and only the log line in the else
        // branch runs.
        Uri fileUri = resolver.insert(collectionUri, values);

        if (fileUri != null) {
            // Network and stream I/O must stay off the main thread; resolver and fileUri are
            // captured from the enclosing method.
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                public Boolean doInBackground(Void... voids) {
                    HttpURLConnection connection = null;

                    try {
                        // 1. 获取HTTP连接
                        URL url = new URL(BFYConfig.getOtherParamsForKey("pdfUrl", PDF_URL));
                        connection = (HttpURLConnection) url.openConnection();
                        connection.connect();

                        // 2. 获取输出流
                        try (OutputStream out = resolver.openOutputStream(fileUri)) {
                            // 3. 读取并写入数据
                            try (InputStream in = connection.getInputStream()) {
                                // Copies in 1 KB chunks until read returns -1 at end of stream;
                                // each write uses only the bytes actually read.
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, length);
                                }

                                ToastUtils.showLong("已保存到媒体库~");
                                Log.i("MediaStoreUtils", "文件保存成功：" + fileUri);
                                return true;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("文件保存失败");
                            Log.e("MediaStoreUtils", "文件保存失败：" + e.getMessage());
                            return false;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showLong("网络请求失败");
                        Log.e("MediaStoreUtils", "网络请求失败：" + e.getMessage());
                        return false;

                    } finally {
                        if (connection != null) {
                            connection.disconnect(); // 关闭连接
                        }
                    }
                }

                @Override
                public void onPostExecute(Boolean success) {
                    // Runs on the main thread; the user-facing toasts were already shown in
                    // doInBackground. A failed download's empty or partial entry is removed.
                    if (!success) {
                        resolver.delete(fileUri, null, null);
                        Log.e("MediaStoreUtils", "下载文件失败");
                    }
                }
            }.execute();
        } else {
            Log.e("MediaStoreUtils", "插入 MediaStore 失败");
        }
    }


    /**
     * The delete icon follows the text: shown when the field has at least one character, hidden
     * when it is empty.
     */
    public final void bindMoneyWatcher() {
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher can fire after the fragment is detached, and this stops the icon
                // update then.
                if (!isAdded()) return;
                if (s.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }


}
