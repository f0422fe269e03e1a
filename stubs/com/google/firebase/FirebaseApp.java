// Stand-in for Firebase's FirebaseApp: the running application, and the Firebase parts made for it.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseApp {

    static FirebaseApp current;

    public final Context a_5;
    public final String b_3 = "[DEFAULT]";
    public final Map<Class<?>, Object> parts = new HashMap<>();

    public FirebaseApp(Context context) {
        a_5 = context;
    }

    /** The app of the running application; a new application (a new process, a new test) gets a new one. */
    public static synchronized FirebaseApp getInstance() {
        Context app = ActivityThread.currentApplication();
        if (current == null || current.a_5 != app) {
            current = new FirebaseApp(app);
        }
        return current;
    }

    /** The app is never deleted, so there is nothing to check. */
    public void a() {
    }

    /** The one object of the type for this app, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type, Supplier<T> make) {
        return (T) parts.computeIfAbsent(type, k -> make.get());
    }
}
