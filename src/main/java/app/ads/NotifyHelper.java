/*
 * Stores a server-supplied list of notification entries and shows them one at a time as
 * custom-layout notifications. saveNotifyContent parses the list into the NotifyContentDataBean
 * singleton. pushNotificationIfDue applies a per-day cap and a ten-minute spacing, then calls
 * showNextNotification. That method picks the next entry round-robin and hands it to
 * showNotification, which sets up the channel, layout and tap intent and posts the notification.
 * Every notification uses id 10284, so a new one replaces the previous, and the static
 * notificationManager captured by showNotification lets later calls cancel it.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentData;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import shared.common.core.util.SpStore;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class NotifyHelper {

    /**
     * Null until showNotification has run once, so the cancel in showNextNotification is skipped
     * before that.
     */
    public static NotificationManager notificationManager;

    public static void saveNotifyContent(String json) {
        // An empty string leaves the stored list untouched.
        if (!json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The "item" value must be a string holding a JSON array of entries; if it is
                // missing or malformed, the exception is printed and the previous list stays.
                String content = jsonObject.getString("item");
                Gson gson = new Gson();
                Type listType = new TypeToken<List<NotifyContentData>>() {
                }.getType();
                List<NotifyContentData> notifyContentDataList = gson.fromJson(content, listType);
                // A null or empty list keeps the existing instance instead of clearing it.
                if (notifyContentDataList != null && notifyContentDataList.size() > 0) {
                    NotifyContentDataBean.setInstance(notifyContentDataList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void pushNotificationIfDue(Context context) {
        // The cap comes from remote config and defaults to 5; a non-numeric value throws
        // NumberFormatException.
        int maxNum = Integer.parseInt(BFYConfig.getOtherParamsForKey("wakeupPushMaxNum", "5"));
        // The count is stored under a key built from the formatted current date, so a new date
        // starts again from 0.
        int currentNum = SpStore.getInt(AppUtils.formatDate(System.currentTimeMillis()), 0);
        long lastPushTime = SpStore.getLong("lastPushTime", 0);
        Log.e("afwafs", "push1" + (currentNum < maxNum));
        // 10 * 60 * 1000 is 600000 ms. Both conditions must hold: with a cap of 5, 3 pushes today
        // and the last one 12 minutes ago, a notification is shown and the count becomes 4; at 9
        // minutes, nothing happens.
        if (currentNum < maxNum && System.currentTimeMillis() - lastPushTime >= 10 * 60 * 1000) {
            Log.e("afwafs", "push2");
            showNextNotification(context);
            SpStore.put(AppUtils.formatDate(System.currentTimeMillis()), currentNum + 1);
            SpStore.put("lastPushTime", System.currentTimeMillis());
        }
    }

    public static void showNextNotification(Context context) {
        if (context == null) return;
        if (notificationManager != null) {
            notificationManager.cancel(10284);
        }
        if (NotifyContentDataBean.getInstance() == null) return;

        List<NotifyContentData> data =
                NotifyContentDataBean.getInstance().getNotifyContentDataList();
        if (data == null || data.size() == 0) return;
        int pos = SpStore.getInt("notifyPos", 0);
        // The stored position keeps growing and the modulo maps it onto the list: notifyPos 7 with
        // 3 entries shows entry 1 and stores 8.
        pos = pos % data.size();
        SpStore.put("notifyPos", SpStore.getInt("notifyPos", 0) + 1);
        NotifyHelper.showNotification(context, data.get(pos));
    }

    public static void showNotification(Context context, NotifyContentData notifyContentData) {
        if (notifyContentData == null) return;
        String url = notifyContentData.getUrl();
        String title = notifyContentData.getTitle();
        String go = notifyContentData.getGo();
        String desc = notifyContentData.getContent();
        // type must be a decimal integer string; it selects both the layout range and the icon.
        int iconType = Integer.parseInt(notifyContentData.getType());
        Log.e("afwafs", "title=" + title);
        String channelId = "10284";

        // Kept in the static field so showNextNotification can cancel this notification later.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        // Channels exist only from Android 8.0; the same channel id is used on every call, with
        // sound and vibration turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "notification channel";
            String channelDescription = "notification description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setImportance(importance);
            channel.setDescription(channelDescription);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // Removes any earlier notification with the same id before the new one is posted.
        notificationManager.cancel(10284);

        int layoutId = R.layout.customer_notitfication_layout;
        // Types 111–115 use layout2 and 121–124 use layout2_small; every other type, such as 5 or
        // 19, keeps the default layout.
        if (iconType >= 111 && iconType < 116) {
            layoutId = R.layout.customer_notitfication_layout2;
        } else if (iconType >= 121 && iconType < 125) {
            layoutId = R.layout.customer_notitfication_layout2_small;
        }
        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.text, desc);
        remoteViews.setImageViewResource(R.id.icon, getNotifyIcon(iconType));
        remoteViews.setTextColor(R.id.title,
                ContextCompat.getColor(context, R.color.notify_title_color));
        remoteViews.setTextColor(R.id.text,
                ContextCompat.getColor(context, R.color.notify_desc_color));

        Intent intent;
        // url must not be null. An empty url, or go equal to "appBrowser", opens SplashActivity;
        // any other go value opens BrowserUrlActivity, so the remaining branches all build the
        // same intent.
        if (!url.equals("")) {
            if (go.equals("appBrowser")) {
                intent = new Intent(context, SplashActivity.class);
            } else if (go.equals("systemBrowser")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else if (go.equals("alipay")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else if (go.equals("weChat")) {
                intent = new Intent(context, BrowserUrlActivity.class);
            } else {
                intent = new Intent(context, BrowserUrlActivity.class);
            }
        } else {
            intent = new Intent(context, SplashActivity.class);
        }
        // The opened activity receives url, title and go as extras.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("go", go);
        // CLEAR_TOP removes activities above an existing instance of the target in its task rather
        // than stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap delivers only the latest url, title and go.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, channelId);

        // Auto-cancel removes the notification when tapped; sound and vibration are also
        // suppressed here, not only on the channel, for versions before 8.0.
        builder.setAutoCancel(true)
                .setContent(remoteViews)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(desc)
                .setVibrate(new long[]{0})
                .setDefaults(16)
                .setSound(null)
                .setGroup("group")
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setChannelId(channelId);
        Notification notification = builder.build();
        // Same id 10284 as the cancels above, so at most one of these notifications is shown at a
        // time.
        notificationManager.notify(10284, notification);
    }

    /**
     * Types 1–18, 111–115 and 121–124 have their own icons; any other value, including 0 and 19,
     * falls to icon_notify_19.
     */
    public static int getNotifyIcon(int notifyType) {
        switch (notifyType) {
            case 1:
                return R.mipmap.icon_notify_1;
            case 2:
                return R.mipmap.icon_notify_2;
            case 3:
                return R.mipmap.icon_notify_3;
            case 4:
                return R.mipmap.icon_notify_4;
            case 5:
                return R.mipmap.icon_notify_5;
            case 6:
                return R.mipmap.icon_notify_6;
            case 7:
                return R.mipmap.icon_notify_7;
            case 8:
                return R.mipmap.icon_notify_8;
            case 9:
                return R.mipmap.icon_notify_9;
            case 10:
                return R.mipmap.icon_notify_10;
            case 11:
                return R.mipmap.icon_notify_11;
            case 12:
                return R.mipmap.icon_notify_12;
            case 13:
                return R.mipmap.icon_notify_13;
            case 14:
                return R.mipmap.icon_notify_14;
            case 15:
                return R.mipmap.icon_notify_15;
            case 16:
                return R.mipmap.icon_notify_16;
            case 17:
                return R.mipmap.icon_notify_17;
            case 18:
                return R.mipmap.icon_notify_18;

            case 111:
                return R.mipmap.icon_notify_111;
            case 112:
                return R.mipmap.icon_notify_112;
            case 113:
                return R.mipmap.icon_notify_113;
            case 114:
                return R.mipmap.icon_notify_114;
            case 115:
                return R.mipmap.icon_notify_115;

            case 121:
                return R.mipmap.icon_notify_121;
            case 122:
                return R.mipmap.icon_notify_122;
            case 123:
                return R.mipmap.icon_notify_123;
            case 124:
                return R.mipmap.icon_notify_124;

            default:
                return R.mipmap.icon_notify_19;
        }
    }
}
