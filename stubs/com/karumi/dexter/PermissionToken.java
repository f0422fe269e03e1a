// Stand-in for Dexter's PermissionToken: continues a request paused for a rationale.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
