/*
 * Stateless helper: newInstance gives a fresh object, and its startActivity opens cls with an
 * Intent that carries no extras.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

public class ExtrasHolder {

    public static ExtrasHolder newInstance() {
        return new ExtrasHolder();
    }

    public void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
