/*
 * Saves a bitmap from a BaseActivity through two AnyLayer dialogs. The first dialog asks for
 * confirmation; confirming writes the bitmap as a JPEG through ImageSaver. Below API 33, it first
 * asks for storage write permission through PrivacyDialogs. A successful write recycles the bitmap
 * and opens the second dialog, whose only button finishes the activity and posts an event; a
 * failed write or a denied permission shows a toast instead.
 */
package app.ads;

import android.Manifest;
import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class SaveDialogs {

    public static void saveImageToGallery(BaseActivity activity, Bitmap bitmap) {
        // Neither outside touches nor the back key close this dialog, so iv_cancle and rlSure are
        // the only ways out, and both dismiss it.
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_save_prove)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.black_30))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_cancle)
                .onClickToDismiss(R.id.rlSure, (layer, v) -> {
                    // From API 33 the save runs with no permission request; older versions need
                    // WRITE_EXTERNAL_STORAGE granted first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The file name is the current time in milliseconds plus .jpeg, and a null
                        // result from ImageSaver counts as failure.
                        if (ImageSaver.saveBitmap(activity, bitmap, System.currentTimeMillis() + ".jpeg", "image/jpeg") != null) {
                            // Recycling happens only after a successful write, so afterwards the
                            // caller's bitmap is unusable and cannot be saved again; after a
                            // failure it stays intact.
                            bitmap.recycle();
                            showSaveSuccessDialog(activity);
                        } else {
                            AppUtils.showToast(activity, "保存失败，请稍后再试");
                        }
                    } else {
                        PrivacyDialogs.requestPermissionWithTip(activity, "storge_materials", 123, "存储权限：用于保存报表到本地！", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PrivacyDialogs.PermissionCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    if (ImageSaver.saveBitmap(activity, bitmap, System.currentTimeMillis() + ".jpeg", "image/jpeg") != null) {
                                        bitmap.recycle();
                                        showSaveSuccessDialog(activity);
                                    } else {
                                        AppUtils.showToast(activity, "保存失败，请稍后再试");
                                    }
                                } else {
                                    // A denial uses ToastUtils rather than the styled toast used
                                    // for write failures.
                                    ToastUtils.showLong("保存需要存储权限！");
                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * Like the first dialog, this one ignores outside touches and back presses, leaving tvSure as
     * the only way to close it.
     */
    public static void showSaveSuccessDialog(BaseActivity activity) {
// 保存成功
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_save_success)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.black_30))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.tvSure, (layer, v) -> {
                    // The activity is finished before event 3 is posted through its postEventBus.
                    activity.finish();
                    activity.postEventBus(3, null);
                }).show();
    }
}
