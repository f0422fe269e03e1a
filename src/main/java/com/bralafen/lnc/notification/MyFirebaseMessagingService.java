/*
 * Handles incoming push messages according to whether the app is in the foreground. e logs the
 * sender, then checks two parts independently: when H() is non-null its text is broadcast locally
 * under "pushNotification" with a sound, and when B() has entries its string form is parsed and
 * passed to handleDataPayload. handleDataPayload either broadcasts in the same way or posts a tray
 * notification that opens MainfeedActivity.
 */
package com.bralafen.lnc.notification;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.bralafen.lnc.MainfeedActivity;

import e.i.b.w.r;
import e.j.a.notification.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String logTag = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Replaced with a fresh helper on each background data message, while the foreground paths use
     * throwaway helpers and leave this field untouched.
     */
    public NotificationHelper notificationHelper;

    @Override
    public void e(r remoteMessage) {
        Log.e(logTag, "From: " + remoteMessage.c.getString("from"));
        // Because both parts are checked, a message that carries both can cause two broadcasts and
        // two sounds while the app is in the foreground.
        if (remoteMessage.H() != null) {
            Log.e(logTag, "Notification Body: " + remoteMessage.H().a);
            String message = remoteMessage.H().a;
            // In the background this part gets no further handling here, so no tray notification
            // is built from it.
            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // play notification sound
                new NotificationHelper(getApplicationContext()).playNotificationSound();
            }
        }
        // Check if message contains a data payload.
        if (remoteMessage.B().size() > 0) {
            Log.e(logTag, "Data Payload: " + remoteMessage.B().toString());
            try {
                // A string that is not valid JSON throws JSONException, which is logged and
                // dropped.
                JSONObject json = new JSONObject(remoteMessage.B().toString());
                handleDataPayload(json);
            } catch (Exception e) {
                Log.e(logTag, "Exception: " + e.getMessage());
            }
        }
    }

    public final void handleDataPayload(JSONObject payload) {
        Log.e(logTag, "push json: " + payload.toString());
        try {
            // Every key below is required, because getString, getBoolean and getJSONObject throw
            // JSONException when a key is missing, so one absent field skips the whole
            // notification and only logs the error.
            JSONObject data = payload.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            JSONObject payloadObject = data.getJSONObject("payload");

            Log.e(logTag, "title: " + title);
            Log.e(logTag, "message: " + message);
            Log.e(logTag, "isBackground: " + isBackground);
            Log.e(logTag, "payload: " + payloadObject.toString());
            Log.e(logTag, "imageUrl: " + imageUrl);
            Log.e(logTag, "timestamp: " + timestamp);


            // In the foreground, local receivers registered for "pushNotification" get the message
            // and a sound plays, but no tray notification is posted.
            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                // app is in foreground, broad cast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // play notification sound
                new NotificationHelper(getApplicationContext()).playNotificationSound();
            } else {
                // app is in background, show the notification in notification tray
                Intent resultIntent = new Intent(getApplicationContext(), MainfeedActivity.class);
                resultIntent.putExtra("message", message);
                // check for image attachment
                if (TextUtils.isEmpty(imageUrl)) {
                    notificationHelper = new NotificationHelper(getApplicationContext());
                    // NEW_TASK with CLEAR_TASK makes a tap start MainfeedActivity in a fresh task
                    // and discard the activities already in it.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notificationHelper.showNotification(title, message, timestamp, resultIntent, null);
                } else {
                    notificationHelper = new NotificationHelper(getApplicationContext());
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    notificationHelper.showNotification(title, message, timestamp, resultIntent, imageUrl);
                }
            }
        } catch (JSONException e) {
            Log.e(logTag, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(logTag, "Exception: " + e.getMessage());
        }
    }
}
