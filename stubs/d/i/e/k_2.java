// Stand-in for AndroidX NotificationCompat.InboxStyle.
package d.i.e;

import android.app.Notification;

import java.util.ArrayList;

public class k_2 extends j_2.Style {
    // the lines
    public final ArrayList<CharSequence> e = new ArrayList<>();

    @Override
    public Notification.Style platform() {
        // Copies only the lines, unlike AndroidX's InboxStyle, which also passes its title and
        // summary text.
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (CharSequence line : e) style.addLine(line);
        return style;
    }
}
