/*
 * Keeps one static MediaPlayer shared across the app; each play call releases the previous player
 * before creating the next.
 */
package app.main.core.common.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one looping sound at a time; callers pause or release mediaPlayer themselves.
 */
public class SoundPlayer {
    /**
     * Null before the first play and after a resource fails to load, so callers must check it
     * before use.
     */
    public static MediaPlayer mediaPlayer;

    public static void play(Context context, int rawRes) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // create returns null when the resource cannot be played.
        mediaPlayer = MediaPlayer.create(context, rawRes);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
}
