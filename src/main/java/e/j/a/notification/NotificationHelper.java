/*
 * Posts the app's notifications from a title, message, timestamp, target Intent and optional image
 * URL, using the Context given to the constructor for services and resources. showNotification
 * wraps the Intent in a PendingIntent. It then either posts a text notification through
 * postNotification, or downloads the image and posts a picture notification itself, falling back
 * to text when no bitmap is obtained. Both paths convert the timestamp with parseDateToMillis. The
 * static helpers cancel every notification and report whether the app's package is in the
 * foreground.
 */
package e.j.a.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.bralafen.lnc.R;

import d.i.e.h_2;
import d.i.e.j_2;
import d.i.e.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationHelper {

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns without posting when message is empty or null. Text posts use id 100 and picture
     * posts use id 101, so each call replaces only the previous notification of its own kind.
     */
    @SuppressWarnings("deprecation")
    public void showNotification(String title, String message,
                                 String timestamp, Intent intent,
                                 String imageUrl) {

        // don't show notification if the description is empty
        if (TextUtils.isEmpty(message))
            return;

        // If the target activity is already on top, it receives this Intent instead of a new
        // instance being started, and any activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With request code 0 and FLAG_CANCEL_CURRENT, a matching PendingIntent from an earlier
        // call is cancelled and replaced, so tapping an older notification stops working.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        j_2 mBuilder =
                new j_2(context, null);

        Uri NotificationSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getPackageName() + "/raw/notification");


        // check if the notification has image or not
        if (TextUtils.isEmpty(imageUrl)) {
            // Only this branch also calls playNotificationSound; the image branch and its text
            // fallback don't.
            postNotification(mBuilder,
                    R.mipmap.ic_launcher, title,
                    message, timestamp, pendingIntent, NotificationSound);
            // play notification sound
            playNotificationSound();
        } else {

            Bitmap image = null;
            // an image url that is not a valid web url posts nothing
            if (imageUrl != null && imageUrl.length() > 4
                    && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // The download runs on the calling thread and blocks it until the bitmap is read
                // or an IOException ends it.
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    try (InputStream input = connection.getInputStream()) {
                        image = BitmapFactory.decodeStream(input);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) connection.disconnect();
                }

                // A failed request, or data BitmapFactory can't decode, leaves image null, which
                // falls back to the text notification below.
                if (image != null) {

                    h_2 bigPictureStyle = new h_2();
                    bigPictureStyle.b = j_2.b(title);
                    // The message is parsed as HTML and reduced to plain text for this field,
                    // while d below receives the raw message.
                    bigPictureStyle.c = j_2.b(Html.fromHtml(message)
                            .toString());
                    bigPictureStyle.d = true;
                    bigPictureStyle.e = image;
                    mBuilder.t.icon = R.mipmap.ic_launcher;
                    mBuilder.t.tickerText = j_2.b(title);
                    mBuilder.t.when=0;
                    mBuilder.c(true);
                    mBuilder.e(title);
                    mBuilder.f = pendingIntent;
                    mBuilder.g(NotificationSound);
                    mBuilder.h(bigPictureStyle);
                    long millis = parseDateToMillis(timestamp);
                    mBuilder.t.when = millis;
                    mBuilder.t.icon = R.mipmap.ic_launcher;
                    mBuilder.f(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher));
                    mBuilder.d(message);
                    Notification notification;
                    notification = mBuilder.a();
                    NotificationManager notificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(101, notification);

                } else {

                    postNotification(mBuilder, R.mipmap.ic_launcher,
                            title, message, timestamp, pendingIntent, NotificationSound);
                }
            }
        }
    }

    /**
     * Posts the text-style notification with id 100, replacing any earlier one with that id. The
     * description goes into the style's list and to d unchanged. The time comes from
     * parseDateToMillis, so an unparseable timestamp gives 0. smallIcon is used only for the
     * decoded bitmap; t.icon ends as R.mipmap.ic_launcher.
     */
    public final void postNotification(j_2 mBuilder,
                                  int smallIcon, String title, String description, String timeStamp,
                                  PendingIntent pendingIntent, Uri NotificationSound) {
        k_2 bigTextStyle = new k_2();
        bigTextStyle.e.add(j_2.b(description));
        Notification notification;
        mBuilder.t.icon = smallIcon;
        mBuilder.t.tickerText = j_2.b(title);
        mBuilder.t.when=0;
        mBuilder.c(true);
        mBuilder.e(title);
        mBuilder.f = pendingIntent;
        mBuilder.g(NotificationSound);
        mBuilder.h(bigTextStyle);
        long millis = parseDateToMillis(timeStamp);
        mBuilder.t.when = millis;
        mBuilder.t.icon = R.mipmap.ic_launcher;
        mBuilder.f(BitmapFactory.decodeResource(context.getResources(),
                smallIcon));
        mBuilder.d(description);
        notification = mBuilder.a();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(100, notification);
    }

    /**
     * Removes every notification this app has posted, including both ids 100 and 101.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
    }


    /**
     * Reads the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and returns epoch
     * millis. Text it can't parse logs the ParseException and returns 0.
     */
    public static long parseDateToMillis(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        long millis = 0;
        try {
            date = sdf.parse(timestamp);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

 
    /**
     * Starts at true and turns false only when this package is found in the foreground. On SDK 21
     * and up, that means the package list of any running process with foreground importance. Below
     * that, it means the package of the top activity of the most recent task.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }


    /**
     * Plays res/raw/notification as a Ringtone; any exception while loading or playing it is
     * caught and printed, so the caller never sees it.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
