// Stand-in for Dexter: checks an activity's permissions as granted now and reports them to a listener.
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Dexter {
    public final Activity activity;
    public List<String> permissions = new ArrayList<>();
    public MultiplePermissionsListener listener;
    public PermissionRequestErrorListener errorListener;

    public Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... names) {
        permissions = Arrays.asList(names);
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener l) {
        listener = l;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener l) {
        errorListener = l;
        return this;
    }

    // Reports on the main thread after the caller returns. Denied permissions that the activity would
    // explain go to the rationale callback first; the report follows when its token continues.
    public void check() {
        new Handler(Looper.getMainLooper()).post(this::report);
    }

    /**
     * Never asks the user: each permission is reported as it stands now, whereas Dexter requests
     * the denied ones through the system dialog.
     */
    public void report() {
        if (permissions.isEmpty()) {
            if (errorListener != null) errorListener.onError(DexterError.NO_PERMISSIONS_REQUESTED);
            return;
        }
        MultiplePermissionsReport report = new MultiplePermissionsReport();
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String name : permissions) {
            if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                report.granted.add(name);
            } else {
                report.denied.add(name);
                // A denied permission with no rationale counts as permanently denied here, even
                // one never asked; Dexter decides that after the request.
                if (activity.shouldShowRequestPermissionRationale(name)) rationale.add(new PermissionRequest(name));
                else report.permanentlyDenied.add(name);
            }
        }
        if (rationale.isEmpty()) listener.onPermissionsChecked(report);
        else listener.onPermissionRationaleShouldBeShown(rationale, () -> listener.onPermissionsChecked(report));
    }
}
