// Stand-in for AndroidX NotificationCompat.BigPictureStyle.
package d.i.e;

import android.app.Notification;
import android.graphics.Bitmap;

public class h_2 extends j_2.Style {
    // big content title, summary text, summary set, picture
    public CharSequence b;
    public CharSequence c;
    public boolean d;
    public Bitmap e;

    @Override
    public Notification.Style platform() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().setBigContentTitle(b).bigPicture(e);
        if (d) style.setSummaryText(c);
        return style;
    }
}
