/*
 * Dialog click handler that starts the system location-source settings screen from the stored
 * activity, for a result with request code 1; the dialog is not cancelled here.
 */
package e.j.a.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.bralafen.lnc.galleyactivity.gallery_activity;

public class GpsSettingsListener implements DialogInterface.OnClickListener {

    public final gallery_activity activity;

    public GpsSettingsListener(gallery_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent gpsSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(gpsSettings, 1);
    }
}
