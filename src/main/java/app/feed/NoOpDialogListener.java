/*
 * Dialog button handler with an empty click method; the MediaViewHolder argument is not stored.
 */
package app.feed;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(@SuppressWarnings("unused") MediaViewHolder holder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
