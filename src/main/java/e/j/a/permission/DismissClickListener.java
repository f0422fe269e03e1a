/*
 * Dialog click handler where each click cancels the clicked dialog and nothing more; the
 * gallery_activity argument is ignored.
 */
package e.j.a.permission;

import android.content.DialogInterface;

import com.bralafen.lnc.galleyactivity.gallery_activity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(gallery_activity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) 
    { dialog.cancel(); 
    }

}
