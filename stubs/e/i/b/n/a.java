// Stand-in for Firebase's DataSnapshot: a key and its plain value (Map, String, Long, Double, Boolean or null).
package e.i.b.n;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import e.i.b.n.z.g_2;
import e.i.b.n.z.i;
import e.i.b.n.z.r;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class a {

    public final i a_5;
    public final String key;

    public a(String key, Object value) {
        this.key = key;
        this.a_5 = new i(new r(value, g_2.g));
    }

    public Map<String, Object> children() {
        Object value = a_5.c.getValue();
        return value instanceof Map ? FirebaseDatabase.castMap(value) : Collections.emptyMap();
    }

    public a$a c() {
        return new a$a(children());
    }

    public long d() {
        return children().size();
    }

    public String e() {
        return key;
    }

    public DataSnapshot a(String path) {
        List<String> keys = FirebaseDatabase.split(path);
        return new DataSnapshot(keys.get(keys.size() - 1), FirebaseDatabase.at(a_5.c.getValue(), keys));
    }

    /** Exists: there is a value. */
    public boolean b() {
        return a_5.c.getValue() != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        return c();
    }

    public long getChildrenCount() {
        return d();
    }

    public String getKey() {
        return e();
    }

    public <T> T getValue(Class<T> type) {
        return e.i.b.n.x.y0.p.a.b(a_5.c.getValue(), type);
    }
}
