/*
 * Reports a Dexter permission-request error as a short toast on CameraActivity, using the error's
 * string form as the message.
 */
package app.localnews.ui;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.bralafen.lnc.CameraActivity;

public class PermissionErrorListener implements PermissionRequestErrorListener {

    public final CameraActivity activity;

    public PermissionErrorListener(CameraActivity fragment) {
        activity = fragment;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity, error+"", Toast.LENGTH_SHORT).show();
    }
}
