/*
 * Dialog click handler that only cancels the dialog it was clicked in; the activity passed to the
 * constructor isn't kept.
 */
package e.j.a.permission;

import android.content.DialogInterface;

import com.bralafen.lnc.galleyactivity.gallery_activity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(gallery_activity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
