/*
 * Starts CallActivity on top of the caller and passes person unchanged as the int extra "type";
 * the caller is not finished.
 */
package app.main.core.common.util;

import android.app.Activity;
import android.content.Intent;

import com.vr9.cv62.tvl.CallActivity;

public class PageLauncher {

    // Opens the call screen for person 1-4.
    public static void launch(Activity activity, int person) {
        Intent intent = new Intent(activity, CallActivity.class);
        intent.putExtra("type", person);
        activity.startActivity(intent);
    }
}
