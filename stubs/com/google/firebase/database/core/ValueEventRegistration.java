// Stand-in for Firebase's ValueEventRegistration: a value listener bound to a query.
package com.google.firebase.database.core;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class ValueEventRegistration {

    public final FirebaseDatabase database;
    public final Query query;
    public final ValueEventListener listener;
    // Set once removed: values already on their way are not delivered.
    public boolean removed;

    public ValueEventRegistration(FirebaseDatabase database, ValueEventListener listener, Query query) {
        this.database = database;
        this.query = query;
        this.listener = listener;
    }

    /** Stops the listener: it hears nothing more from the query. */
    public void remove() {
        database.unlisten(this);
    }
}
