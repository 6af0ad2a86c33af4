/*
 * Static helpers shared across the app: bitmap downscaling with optional quarter-turn rotation,
 * two ways to read the GL maximum texture size, bracket-based price strings, lookups from message
 * icon ids into the TaxTips text arrays, date string helpers, the app version name, styled long
 * toasts, and a remote parameter fetch. fetchParams chains two asynchronous BFYRequest calls,
 * feeding the first call's timestamp into the second, and reports the outcome through
 * BooleanCallback. The only persistent state touched is PreferenceUtil, which is read for isPro
 * and written for isAudit.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.util.Log;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.muddzdev.styleabletoast.StyleableToast;
import com.vr9.cv62.tvl.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class AppUtils {
    /**
     * Same as scaleBitmapRotated with a rotation of 0, so the result always comes from
     * Bitmap.createScaledBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight)
            throws OutOfMemoryError {
        return scaleBitmapRotated(src, maxWidth, maxHeight, 0);
    }

    /**
     * Reads GL_MAX_TEXTURE_SIZE from whatever GL context is current on the calling thread, so it
     * must run where a context is bound; queryMaxTextureSize builds its own context instead.
     */
    public static int getMaxTextureSize() {
        final int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    /**
     * Makes a throwaway EGL context current only to run one glGetIntegerv query, then tears it all
     * down, so it does not depend on an existing GL context on the calling thread.
     */
    public static int queryMaxTextureSize() {
        // 初始化 EGL 环境
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(eglDisplay, version);

        // 选择支持 PBuffer 的 RGB 配置
        int[] configAttributes = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        int[] numConfigs = new int[1];
        EGLConfig[] eglConfigs = new EGLConfig[1];
        egl.eglChooseConfig(eglDisplay, configAttributes, eglConfigs, 1, numConfigs);
        assert numConfigs[0] > 0;
        EGLConfig eglConfig = eglConfigs[0];

        // 使用 64x64 的 PBuffer 离屏渲染
        int[] pbufferAttributes = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, pbufferAttributes);

        // 指定 OpenGL ES 1.x 版本
        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL14.EGL_NONE
        };
        EGLContext eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttributes);
        // 设置并生效
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        // 查询最大纹理
        final int[] value = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, value, 0);
        // 释放
        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        // The context is unbound before the surface and context are destroyed, and the display is
        // terminated last.
        egl.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(eglDisplay, eglSurface);
        egl.eglDestroyContext(eglDisplay, eglContext);
        egl.eglTerminate(eglDisplay);
        return value[0];
    }

    public static boolean isNotReviewState() {
        return !BFYMethod.isReviewState();
    }

    /**
     * True whenever the BFYMethod state flag is set, regardless of the stored isPro preference;
     * otherwise the preference decides, and it defaults to false when never stored.
     */
    public static boolean isProUser() {
        return !AppUtils.isNotReviewState()
                || PreferenceUtil.getBoolean("isPro", false);
    }

    /**
     * Only 90 and 270 swap the bounds; other angles, including 180, keep them, and any nonzero
     * angle takes the matrix path. Example: 4000x3000 within 1000x800 at 90 swaps the bounds to
     * 800x1000, scales to 800x600, and rotates to 600x800, which fits the original bounds.
     */
    public static Bitmap scaleBitmapRotated(Bitmap src, int maxWidth, int maxHeight, int rotated) throws OutOfMemoryError {
        int width = src.getWidth();
        int height = src.getHeight();
        if (rotated == 90 || rotated == 270) {
            int temp = maxWidth;
            maxWidth = maxHeight;
            maxHeight = temp;
        }
        // Aspect ratio is kept: 4000x3000 within 1000x1000 gives ratio 0.25 and a 1000x750 result;
        // an image already within the bounds keeps its size.
        if (width > maxWidth || height > maxHeight) {
            // The smaller of the two ratios wins, so both sides fit; the other side is truncated
            // to an int.
            if ((float) maxWidth / width < (float) maxHeight / height) {
                float ratio = (float) maxWidth / (float) width;
                maxHeight = (int) ((float) height * ratio);
            } else {
                float ratio = (float) maxHeight / (float) height;
                maxWidth = (int) ((float) width * ratio);
            }
        } else {
            maxWidth = width;
            maxHeight = height;
        }
        if (rotated == 0) {
            return Bitmap.createScaledBitmap(src, maxWidth, maxHeight, true);
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) maxWidth / (float) width, (float) maxHeight / (float) height);
        matrix.postRotate(rotated);
        // 矩阵已包含缩放，因此取整张原图
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    /**
     * Maps a numeric string to one of four fixed price strings: below 800 gives 694.12, 800 to
     * 3000 gives 1283.28, 3001 to 5000 gives 2845.23, and above 5000 gives 5634.00. For example,
     * "4000" gives 2845.23.
     */
    public static String getPriceForCount(String text) {
        // Only the empty string yields 0.00; a null argument throws here, and whitespace-only text
        // goes on to parsing.
        if (text.isEmpty()) {
            return "0.00";
        }
        String price = "5634.00";
        long salary = 0;
        // Unparsable text such as "12.5" or "abc" leaves salary at 0, so it lands in the lowest
        // bracket, as does any negative number.
        try {
            salary = Long.parseLong(text);
        } catch (Exception ignored) {
        }
        if (salary < 800) {
            price = "694.12";
        } else if (salary <= 3000) {
            price = "1283.28";
        } else if (salary <= 5000) {
            price = "2845.23";
        }
        return price;
    }

    /**
     * Eight icon ids map to indexes 1 through 8 of TaxTips.tips, and any other id falls back to
     * index 0, so the array needs at least nine entries.
     */
    public static String getMessageTitle(int resource) {
        switch (resource) {
            case R.mipmap.ic_message_two:
                return TaxTips.tips[1];
            case R.mipmap.ic_message_three:
                return TaxTips.tips[2];
            case R.mipmap.ic_message_four:
                return TaxTips.tips[3];
            case R.mipmap.ic_message_five:
                return TaxTips.tips[4];
            case R.mipmap.ic_message_seven:
                return TaxTips.tips[5];
            case R.mipmap.ic_message_eight:
                return TaxTips.tips[6];
            case R.mipmap.ic_message_nine:
                return TaxTips.tips[7];
            case R.mipmap.ic_message_ten:
                return TaxTips.tips[8];
            default:
                return TaxTips.tips[0];
        }
    }

    /**
     * Uses the same id-to-index mapping as getMessageTitle but reads TaxTips.articles, so an
     * icon's title and content stay paired by index.
     */
    public static String getMessageContent(int resource) {
        switch (resource) {
            case R.mipmap.ic_message_two:
                return TaxTips.articles[1];
            case R.mipmap.ic_message_three:
                return TaxTips.articles[2];
            case R.mipmap.ic_message_four:
                return TaxTips.articles[3];
            case R.mipmap.ic_message_five:
                return TaxTips.articles[4];
            case R.mipmap.ic_message_seven:
                return TaxTips.articles[5];
            case R.mipmap.ic_message_eight:
                return TaxTips.articles[6];
            case R.mipmap.ic_message_nine:
                return TaxTips.articles[7];
            case R.mipmap.ic_message_ten:
                return TaxTips.articles[8];
            default:
                return TaxTips.articles[0];
        }
    }

    /**
     * Expects a dot-separated year.month.day string and returns the short weekday name in the
     * default locale; a parse failure prints the stack trace and returns an empty string.
     */
    public static String getWeekDay(String dateString) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String weekDay = "";
        Date date;
        try {
            date = inputDateFormat.parse(dateString);
            SimpleDateFormat weekDayFormat = new SimpleDateFormat("E");
            weekDay = weekDayFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekDay;
    }

    /**
     * Returns the third dot-separated field with leading zeros dropped by the int round trip, so a
     * day field of 05 gives 5; fewer than three fields, or a non-numeric third field, throws.
     */
    public static String getDayOfDate(String dateString) {
        String[] split = dateString.split("\\.");
        return String.valueOf(Integer.parseInt(split[2]));
    }

    /**
     * Returns constant JSON text with gdt_id and tt_id keys; nothing is read at run time.
     */
    public static String getAdJson() {
        return "{\"gdt_id\":\"\",\"tt_id\":\"TT_APP_ID\"}";
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void showToast(Context context, String message) {
        StyleableToast.makeText(context, message, Toast.LENGTH_LONG, R.style.mytoast).show();
    }

    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone.
     */
    public static String formatDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public interface BooleanCallback {
        void onResult(boolean success);
    }

    public static void fetchParams(BooleanCallback callback) {

        // This is read before any request is sent, so the isAudit write below depends on the
        // stored update_version as it was at call time, not after new parameters arrive.
        boolean updateVersionEmpty = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean gotTimeStamp, String timeStamp) {
                if (gotTimeStamp) {
                    // With a server timestamp, the request sends that timestamp together with the
                    // last update time from BFYConfig.
                    BFYRequest.getParams(timeStamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean success) {
                            Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));

                            callback.onResult(success);
                            // The caller's callback runs first, so code inside it still sees the
                            // previous isAudit value.
                            if (updateVersionEmpty) PreferenceUtil.put("isAudit", false);
                        }
                    });
                } else {
                    // Without a server timestamp, local time in whole seconds is sent as text
                    // instead; for example, 12345678 ms becomes "12345".
                    BFYRequest.getParams(System.currentTimeMillis() / 1000 + "", BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean success) {

                            callback.onResult(success);
                            if (updateVersionEmpty)
                                PreferenceUtil.put("isAudit", false);
                        }
                    });
                }
            }
        });
    }
}
