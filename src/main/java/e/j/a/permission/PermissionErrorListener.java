/*
 * Dexter permission-request error handler that shows each error as a short toast on the stored
 * activity, using the error's string form as its text.
 */
package e.j.a.permission;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.bralafen.lnc.galleyactivity.gallery_activity;

public class PermissionErrorListener implements PermissionRequestErrorListener {

    public final gallery_activity activity;

    public PermissionErrorListener(gallery_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
    }
}
