/*
 * Writes a Bitmap into the shared images collection under DCIM through MediaStore and returns
 * where it landed. saveBitmap first inserts a row, then streams the compressed image into the
 * content URI that the insert returned. It then makes the image visible: on Android 10 and later
 * by clearing the pending flag, and on older versions by asking the media scanner to index the
 * absolute file path it set. toCompressFormat turns the lowercased MIME type into the encoder
 * format, so the stored MIME column and the actual encoding agree for png, jpeg and webp.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

public class ImageSaver {
    public static String saveBitmap(Context context, Bitmap bitmap, String imageName, String mimeType) {
        // Lowercasing first lets a value such as "image/JPEG" match the cases in toCompressFormat.
        mimeType = mimeType.toLowerCase();

        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            // IS_PENDING 1 hides the row from other apps until the bytes are written and the flag
            // is set back to 0 below.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File imageFile = new File(directory, imageName);
            values.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
        }

        // insert returns null when no row can be created; the method then skips writing and
        // returns null.
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (imageUri != null) {
            try {
                try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                    // Quality 100 is the top of the 0–100 range; PNG ignores the quality value.
                    bitmap.compress(toCompressFormat(mimeType), 100, outputStream);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        resolver.update(imageUri, values, null, null);
                    } else {
                        MediaScannerConnection.scanFile(context, new String[]{values.getAsString(MediaStore.MediaColumns.DATA)}, null, null);
                    }
                    // Returns the path part of the content URI, not a filesystem path; any
                    // exception while opening or writing is printed, and the method falls through
                    // to null.
                    return imageUri.getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Bitmap.CompressFormat toCompressFormat(String mimeType) {
        switch (mimeType) {
            // default shares the PNG case, so any MIME type other than jpeg or webp, e.g.
            // "image/gif", is encoded as PNG.
            default:
            case "image/png":
                return Bitmap.CompressFormat.PNG;

            case "image/jpeg":
                return Bitmap.CompressFormat.JPEG;

            case "image/webp":
                return Bitmap.CompressFormat.WEBP;
        }
    }

}
