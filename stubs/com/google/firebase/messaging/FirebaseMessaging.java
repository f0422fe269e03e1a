// Stand-in for Firebase's FirebaseMessaging: remembers the topics this app subscribed to.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {

    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().get(FirebaseMessaging.class, FirebaseMessaging::new);
    }

    /**
     * Records the topic locally and returns a done task; Firebase subscribes through its server.
     */
    public h_2<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return e0.forResult(null);
    }
}
