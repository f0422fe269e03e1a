// Stand-in for Firebase's ValueEventRegistration: a value listener bound to a query.
package e.i.b.n.x;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import e.i.b.n.n;
import e.i.b.n.t;

import java.util.function.Consumer;

public class r0 {

    public final FirebaseDatabase database;
    public final n query;
    public final Object listener;
    public final Consumer<DataSnapshot> on;
    // Set once removed: values already on their way are not delivered.
    public boolean removed;

    public r0(FirebaseDatabase database, t listener, n query) {
        this.database = database;
        this.query = query;
        this.listener = listener;
        this.on = listener::b;
    }

    public r0(FirebaseDatabase database, ValueEventListener listener, n query) {
        this.database = database;
        this.query = query;
        this.listener = listener;
        this.on = listener::b;
    }

    /** Stops the listener: it hears nothing more from the query. */
    public void remove() {
        database.unlisten(this);
    }
}
