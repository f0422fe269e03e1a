// Stand-in for Firebase's FirebaseUser; the user is an e.i.b.k.k0.j0.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
