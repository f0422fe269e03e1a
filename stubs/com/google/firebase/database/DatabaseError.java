// Stand-in for Firebase's DatabaseError, the readable name of e.i.b.n.b.
package com.google.firebase.database;

public class DatabaseError extends e.i.b.n.b {
}
