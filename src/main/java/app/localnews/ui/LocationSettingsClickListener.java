/*
 * Dialog button handler that opens the system location-source settings screen from CameraActivity.
 */
package app.localnews.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.bralafen.lnc.CameraActivity;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final CameraActivity activity;

    public LocationSettingsClickListener(CameraActivity fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 1 is the value the activity's onActivityResult receives when the user comes
        // back from settings.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),1);
    }
}
