/*
 * A dialog with one message line that cannot be cancelled; setMessage can change the text while it
 * shows.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

/**
 * Progress dialog shown while a file downloads; the downloader dismisses it when done.
 */
public class DownloadProgressDialog extends Dialog {
    public TextView tv_message;

    public DownloadProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_download_progress);
        // The back key and outside taps cannot close it, so it stays open until code dismisses it.
        setCancelable(false);
        // Looked up after setContentView, because before that the dialog has no views and the
        // lookup would return null.
        tv_message = findViewById(R.id.tv_message);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }
}
