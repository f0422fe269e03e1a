/*
 * Dialog button handler that closes the dialog and then sends the user to the app's settings
 * through CameraActivity.openAppSettings.
 */
package app.localnews.ui;

import android.content.DialogInterface;

import com.bralafen.lnc.CameraActivity;

public class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public final CameraActivity activity;

    public LocationDialogClickListener(CameraActivity fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        CameraActivity.openAppSettings(activity);
    }

}
