// Stand-in for Firebase's ValueEventRegistration: a value listener bound to a query.
package e.i.b.n.x;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import e.i.b.n.n;
import e.i.b.n.t;

import java.util.function.Consumer;

public class r0 {

    public final n query;
    public final Consumer<DataSnapshot> on;

    public r0(FirebaseDatabase database, t listener, n query) {
        this.query = query;
        this.on = listener::b;
    }

    public r0(FirebaseDatabase database, ValueEventListener listener, n query) {
        this.query = query;
        this.on = listener::b;
    }
}
