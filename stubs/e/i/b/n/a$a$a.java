// Stand-in for the iterator of Firebase's DataSnapshot children: one child snapshot per entry.
package e.i.b.n;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;
import java.util.Map;

public class a$a$a implements Iterator<DataSnapshot> {

    public final Iterator<Map.Entry<String, Object>> entries;

    public a$a$a(a$a children) {
        this.entries = children.children.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public DataSnapshot next() {
        Map.Entry<String, Object> entry = entries.next();
        return new DataSnapshot(entry.getKey(), entry.getValue());
    }
}
