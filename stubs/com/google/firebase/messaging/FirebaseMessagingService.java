// Stand-in for Firebase's FirebaseMessagingService: each started intent's extras are a message for e(r), on a worker thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import e.i.b.w.r;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    public final ExecutorService worker = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "firebase-messaging");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every started intent, whatever its action, becomes a message here; Firebase's service
        // acts by the intent's action.
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        worker.execute(() -> {
            e(new r(extras));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    /** A message arrived. */
    public void e(r message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
