/*
 * An image for one tip whose tap opens MessageActivity with the same drawable id, so that one id
 * picks both the picture and the article.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vr9.cv62.tvl.MessageActivity;

/**
 * One tip on the tips tab: shows the tip's image and opens its article when tapped.
 */
public class HomeMessageView extends ImageView {

    public HomeMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int image) {
        setImageResource(image);
        // Each call replaces the listener, so a tap opens whatever image was set last.
        setOnClickListener(v -> MessageActivity.startActivity(getContext(), image));
    }
}
