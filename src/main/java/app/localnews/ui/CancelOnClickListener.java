/*
 * Dialog button handler that only cancels its dialog; the CameraActivity passed in is not kept.
 */
package app.localnews.ui;

import android.content.DialogInterface;

import com.bralafen.lnc.CameraActivity;

public class CancelOnClickListener implements DialogInterface.OnClickListener {

    public CancelOnClickListener(CameraActivity fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
