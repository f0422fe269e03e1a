// Stand-in for Firebase's ValueEventListener; callers override either name of each pair, the other calls it.
package com.google.firebase.database;

public interface ValueEventListener {

    default void onDataChange(DataSnapshot snapshot) {
        b(snapshot);
    }

    default void onCancelled(DatabaseError error) {
        a(error);
    }

    default void b(DataSnapshot snapshot) {
        onDataChange(snapshot);
    }

    default void a(DatabaseError error) {
        onCancelled(error);
    }
}
