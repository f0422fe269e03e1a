/*
 * Holds the upload form that CameraActivity and gallery_activity extend. onCreate sets the
 * localized layout and wires the button to uploadVideo. The static helpers check GPS, show a
 * two-button dialog and open the app's details settings. A video returned under REQUEST_VIDEO
 * becomes videoUri, and any other outcome of that request closes the screen. uploadVideo turns the
 * Uri into a file path, adds the description and the locality from lastPlace, queues the job with
 * FileUploadService, then opens MainfeedActivity and finishes.
 */
package com.bralafen.lnc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bralafen.lnc.services.FileUploadService;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The upload form shared by CameraActivity and gallery_activity: keeps the video that comes back,
 * and the upload button hands it with the description and the place to FileUploadService.
 */
public abstract class UploadActivity extends AppCompatActivity {

    public static final int REQUEST_VIDEO = 2;
    public static final int REQUEST_APP_SETTINGS = 3;

    /**
     * Set only by onActivityResult; uploadVideo needs it set before the button is pressed.
     */
    public Uri videoUri;
    public EditText description;
    public Button upload;
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        String language = LocaleHelper.getLanguage(getApplicationContext()).length() != 0 ? LocaleHelper.getLanguage(getApplicationContext()) : "en";
        // Only the resources of the configured context are kept, so every string on this form is
        // read through them.
        resources = LocaleHelper.setLocale(this, language).getResources();
        description = findViewById(R.id.description);
        upload = findViewById(R.id.upload);
        description.setHint(resources.getString(R.string.description));
        upload.setText(resources.getString(R.string.upload));
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadVideo();
            }
        });
    }

    public static boolean isGpsOff(UploadActivity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(LOCATION_SERVICE);
        // Only the GPS provider counts; with just network location on, this still reports off.
        return !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static AlertDialog showDialog(UploadActivity activity, int message,
                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // The dialog is already shown when returned, so callers can still attach a dismiss
        // listener to it.
        return new AlertDialog.Builder(activity)
                .setMessage(activity.resources.getString(message))
                .setPositiveButton(activity.resources.getString(R.string.go_to_settings), positive)
                .setNegativeButton(activity.resources.getString(R.string.cancel), negative)
                .show();
    }

    public static void openAppSettings(UploadActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, such as REQUEST_APP_SETTINGS, are ignored.
        if (requestCode != REQUEST_VIDEO) return;
        // A cancelled capture or pick leaves nothing to upload, so the screen closes.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) videoUri = data.getData();
        else finish();
    }

    public void uploadVideo() {
        // A file Uri is used as is: a path /storage/x/clip.mp4 gives fileName clip.mp4.
        String path = videoUri.getPath();
        String fileName = new File(path).getName();
        // A content Uri has no path of its own: its bytes are copied to a file in the cache dir.
        if ("content".equals(videoUri.getScheme())) {
            // The copy is named by the clock in milliseconds: a clock of 12345 gives 12345.mp4.
            fileName = System.currentTimeMillis() + ".mp4";
            File copy = new File(getCacheDir(), fileName);
            try (InputStream in = getContentResolver().openInputStream(videoUri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Stops when read returns -1 at end of stream, or 0, and writes only the n bytes
                // read each pass.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                // On a failed copy nothing is queued and the form stays open.
                Toast.makeText(this, e + "", Toast.LENGTH_SHORT).show();
                return;
            }
            path = copy.getPath();
        }
        Intent work = new Intent();
        work.putExtra("description", description.getText().toString());
        work.putExtra("uploadPath", path);
        work.putExtra("fileName", fileName);
        work.putExtra("location", lastPlace());
        FileUploadService.enqueueUpload(this, work);

        Intent feed = new Intent(this, MainfeedActivity.class);
        feed.putExtra("code", 100);
        startActivity(feed);
        finish();
    }

    /** The locality of the last known location, or "" when there is none. */
    public String lastPlace() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Falls back to the network provider when GPS has no cached fix.
        if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (last == null) return "";
        try {
            // Asks for at most one address; a null list, an empty list or a null locality falls
            // through to "", as does a geocoder error.
            List<Address> found = new Geocoder(this).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) return found.get(0).getLocality();
        } catch (IOException e) {
            Log.e("UploadActivity", "geocoder: " + e);
        }
        return "";
    }
}
