// Stand-in for AndroidX NotificationCompat.Builder: builds a platform Notification.
package d.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class j_2 {
    public final Context context;
    public final String channelId;
    // icon, tickerText, when, sound and flags are kept here
    public final Notification t = new Notification();
    // content intent
    public PendingIntent f;
    public CharSequence mContentTitle;
    public CharSequence mContentText;
    public Bitmap mLargeIcon;
    public Style mStyle;

    public j_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        t.when = System.currentTimeMillis();
    }

    // limitCharSequenceLength
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    // setAutoCancel
    public j_2 c(boolean autoCancel) {
        if (autoCancel) t.flags |= Notification.FLAG_AUTO_CANCEL;
        else t.flags &= ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    // setContentText
    public j_2 d(CharSequence text) {
        mContentText = b(text);
        return this;
    }

    // setContentTitle
    public j_2 e(CharSequence title) {
        mContentTitle = b(title);
        return this;
    }

    // setLargeIcon
    public j_2 f(Bitmap icon) {
        mLargeIcon = icon;
        return this;
    }

    // setSound
    public j_2 g(Uri sound) {
        t.sound = sound;
        return this;
    }

    // setStyle
    public j_2 h(Style style) {
        mStyle = style;
        return this;
    }

    // build
    @SuppressWarnings("deprecation")
    public Notification a() {
        // The platform's two-argument Notification.Builder exists only from API 26, so unlike
        // NotificationCompat, which also builds on older Android versions, this stub fails there.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(t.icon)
                .setTicker(t.tickerText)
                .setWhen(t.when)
                .setContentTitle(mContentTitle)
                .setContentText(mContentText)
                .setLargeIcon(mLargeIcon)
                .setSound(t.sound)
                .setAutoCancel((t.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setContentIntent(f);
        if (mStyle != null) builder.setStyle(mStyle.platform());
        return builder.build();
    }

    // NotificationCompat.Style: made into the platform's style at build time.
    public abstract static class Style {
        public abstract Notification.Style platform();
    }
}
