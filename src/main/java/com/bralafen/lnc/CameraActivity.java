/*
 * Extends the shared upload form with camera capture. onCreate runs the form setup first, offers
 * location settings if GPS is off, then asks Dexter for camera, audio, location and storage
 * permissions. launchVideoCapture starts the capture under REQUEST_VIDEO, so its result lands in
 * UploadActivity's onActivityResult.
 */
package com.bralafen.lnc;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.karumi.dexter.Dexter;

import app.localnews.ui.CameraPermissionsListener;
import app.localnews.ui.CancelOnClickListener;
import app.localnews.ui.LocationDialogClickListener;
import app.localnews.ui.LocationSettingsClickListener;
import app.localnews.ui.NoOpCancelListener;
import app.localnews.ui.PermissionErrorListener;

/**
 * Records a video with the camera app, then uploads it through the shared form.
 */
public class CameraActivity extends UploadActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first: showDialog reads resources, which UploadActivity.onCreate
        // sets.
        if (isGpsOff(this)) {
            showDialog(this, R.string.gps_off, new LocationSettingsClickListener(this), new NoOpCancelListener(this));
        }
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new CameraPermissionsListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .check();
    }

    public static void launchVideoCapture(CameraActivity activity) {
        // REQUEST_VIDEO is the only request code UploadActivity.onActivityResult acts on, so the
        // recorded Uri becomes videoUri there.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
    }

    public static void showPermissionRationale(CameraActivity activity) {
        // The screen closes once the dialog does.
        showDialog(activity, R.string.need_permissions, new LocationDialogClickListener(activity), new CancelOnClickListener(activity))
                .setOnDismissListener(dialog -> activity.finish());
    }
}
