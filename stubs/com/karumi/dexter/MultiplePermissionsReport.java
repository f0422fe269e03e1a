// Stand-in for Dexter's MultiplePermissionsReport: which permissions are granted, denied, permanently denied.
package com.karumi.dexter;

import java.util.ArrayList;
import java.util.List;

public class MultiplePermissionsReport {
    public final List<String> granted = new ArrayList<>();
    public final List<String> denied = new ArrayList<>();
    public final List<String> permanentlyDenied = new ArrayList<>();

    /**
     * Ignores permanentlyDenied, unlike Dexter, where permanently denied responses are also in the
     * denied list, so a name only in permanentlyDenied here still reads as all granted.
     */
    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return !permanentlyDenied.isEmpty();
    }
}
