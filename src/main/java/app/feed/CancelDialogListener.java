/*
 * Dialog button handler that cancels its dialog; the MediaViewHolder argument is taken but never
 * stored.
 */
package app.feed;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(@SuppressWarnings("unused") MediaViewHolder holder) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
