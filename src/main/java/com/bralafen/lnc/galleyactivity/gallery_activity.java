/*
 * Extends the shared upload form with a gallery pick. onCreate runs the form setup, offers
 * location settings if GPS is off, then asks Dexter for storage-read and location permissions.
 * openVideoPicker requests a video under REQUEST_VIDEO, so the chosen content Uri comes back to
 * UploadActivity's onActivityResult and is copied to the cache when uploaded. showPermissionDialog
 * closes the screen once its dialog is dismissed.
 */
package com.bralafen.lnc.galleyactivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.bralafen.lnc.R;
import com.bralafen.lnc.UploadActivity;
import com.karumi.dexter.Dexter;

import e.j.a.permission.CancelClickListener;
import e.j.a.permission.DismissClickListener;
import e.j.a.permission.GpsSettingsListener;
import e.j.a.permission.PermissionErrorListener;
import e.j.a.permission.PermissionsListener;
import e.j.a.permission.RetryPermissionListener;

/**
 * Picks a video from the gallery, then uploads it through the shared form.
 */
public class gallery_activity extends UploadActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isGpsOff(this)) {
            showDialog(this, R.string.gps_off, new GpsSettingsListener(this), new DismissClickListener(this));
        }
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionsListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .check();
    }

    public static void openVideoPicker(gallery_activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    public static void showPermissionDialog(gallery_activity activity) {
        // The screen closes once the dialog does.
        showDialog(activity, R.string.need_permissions, new RetryPermissionListener(activity), new CancelClickListener(activity))
                .setOnDismissListener(dialog -> activity.finish());
    }
}
