package e.j.a.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.bralafen.lnc.galleyactivity.gallery_activity;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {

    public final gallery_activity activity;

    public PermissionsListener(gallery_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Any permission left ungranted finishes the activity instead of opening the video picker;
        // after a permanent denial the settings dialog finishes it once dismissed.
        if (report.areAllPermissionsGranted()) gallery_activity.openVideoPicker(activity);
        else if (!report.isAnyPermissionPermanentlyDenied()) activity.finish();

        // A permanent denial shows the settings dialog.
        if (report.isAnyPermissionPermanentlyDenied()) gallery_activity.showPermissionDialog(activity);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing a rationale.
        token.continuePermissionRequest();
    }
}
