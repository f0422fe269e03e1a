// Stand-in for Firebase's DataSnapshot children iterable, in the order of the snapshot.
package e.i.b.n;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;
import java.util.Map;

public class a$a implements Iterable<DataSnapshot> {

    public final Map<String, Object> children;

    public a$a(Map<String, Object> children) {
        this.children = children;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new a$a$a(this);
    }
}
