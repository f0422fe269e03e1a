// Stand-in for Firebase's FirebaseAuth: the signed-in user of this app, or null; no server.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;

public class FirebaseAuth {

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs the user in. */
    public h_2<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        return e0.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }
}
