/*
 * Dialog click handler that cancels the dialog first, then passes the stored activity to
 * gallery_activity.openAppSettings.
 */
package e.j.a.permission;

import android.content.DialogInterface;

import com.bralafen.lnc.galleyactivity.gallery_activity;

public class RetryPermissionListener implements DialogInterface.OnClickListener {

    public final gallery_activity activity;

    public RetryPermissionListener(gallery_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        gallery_activity.openAppSettings(activity);
    }
}
