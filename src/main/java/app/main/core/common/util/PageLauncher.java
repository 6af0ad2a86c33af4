package app.main.core.common.util;

import android.app.Activity;
import android.content.Intent;

import com.vr9.cv62.tvl.CallActivity;

public class PageLauncher {

    // Opens the call screen for person n (1-4).
    public static void launch(Activity activity, int n) {
        Intent intent = new Intent(activity, CallActivity.class);
        intent.putExtra("type", n);
        activity.startActivity(intent);
    }
}
