/*
 * Routes the outcome of a Dexter multi-permission request for CameraActivity. When everything is
 * granted it starts video capture, on a permanent denial it shows the rationale, and otherwise it
 * closes the activity.
 */
package app.localnews.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.bralafen.lnc.CameraActivity;

import java.util.List;

public class CameraPermissionsListener implements MultiplePermissionsListener {

    public final CameraActivity activity;

    public CameraPermissionsListener(CameraActivity fragment) {
        activity = fragment;
    }
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Exactly one branch acts. All granted launches capture, and a denial that is not
        // permanent finishes the activity. A permanent denial skips finish, so the activity stays
        // open for the rationale below.
        if (report.areAllPermissionsGranted())
            CameraActivity.launchVideoCapture(activity);
        else if (!report.isAnyPermissionPermanentlyDenied())
            activity.finish();
        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            CameraActivity.showPermissionRationale(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Lets Dexter go on to the system prompt instead of showing a custom rationale first.
        token.continuePermissionRequest();
    }
}
