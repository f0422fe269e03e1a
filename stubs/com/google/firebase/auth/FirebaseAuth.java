// Stand-in for Firebase's FirebaseAuth: the signed-in user of this app (f), or null; no server.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;
import e.i.b.k.s;

public class FirebaseAuth {

    public volatile s f;

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Signs the user in (a user built as e.i.b.k.k0.j0). */
    public h_2<Void> updateCurrentUser(FirebaseUser user) {
        f = (s) user;
        return e0.forResult(null);
    }

    /** Signs out. */
    public void e() {
        f = null;
    }

    public void signOut() {
        e();
    }
}
