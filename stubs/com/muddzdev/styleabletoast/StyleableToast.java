// Stand-in for StyleableToast (com.muddzdev.styleabletoast): the library is not served by any
// registry here. Text and background colours come from the style's android:textColor and
// android:colorBackground.
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Toast toast;

    /**
     * Only the style's background and text colours are read, with a fixed 20dp corner radius; the
     * library's own style attributes, such as radius, stroke, icon and font, are ignored here.
     */
    private StyleableToast(Context context, String text, int duration, int styleRes) {
        // The attribute ids must be in ascending order (colorBackground < textColor).
        TypedArray ta = context.obtainStyledAttributes(styleRes,
                new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
        int backgroundColor = ta.getColor(0, Color.DKGRAY);
        int textColor = ta.getColor(1, Color.WHITE);
        ta.recycle();

        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(20 * density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setBackground(background);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);

        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
    }

    public static StyleableToast makeText(Context context, String text, int duration, int styleRes) {
        return new StyleableToast(context.getApplicationContext(), text, duration, styleRes);
    }

    public void show() {
        toast.show();
    }
}
