// Stand-in for Firebase's Query: a location, optionally ordered by a child's value and bounded.
package e.i.b.n;

import com.google.firebase.database.FirebaseDatabase;

import e.i.b.n.x.r0;
import e.i.b.n.z.r;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class n {

    public final FirebaseDatabase a_5;
    public final List<String> path;
    /** The child whose value orders the children (null: key order), and the bounds on it (null: none). */
    public final String order;
    public final r start;
    public final r end;

    public n(FirebaseDatabase database, List<String> path, String order, r start, r end) {
        this.a_5 = database;
        this.path = path;
        this.order = order;
        this.start = start;
        this.end = end;
    }

    /** The query the registration listens to. */
    public n e() {
        return this;
    }

    /** Listens for the value now and after every change; the registration's remove() ends it. */
    public r0 a(r0 registration) {
        a_5.listen(registration, true);
        return registration;
    }

    /** Reads the value once. */
    public void b(t listener) {
        a_5.listen(new r0(a_5, listener, this), false);
    }

    public n h(String child) {
        return new n(a_5, path, child, start, end);
    }

    public n d(Object value) {
        r node = new r(value, null);
        return new n(a_5, path, order, node, node);
    }

    public n i(r node, String key) {
        return new n(a_5, path, order, node, end);
    }

    public n c(r node, String key) {
        return new n(a_5, path, order, start, node);
    }

    /** Keep synced: the tree is always here. */
    public void f(boolean keep) {
    }

    /** What a listener of this query sees in the tree: the value, or the ordered children within the bounds. */
    public Object view(Object root) {
        Object value = FirebaseDatabase.at(root, path);
        if (order == null) return value;
        if (!(value instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>(FirebaseDatabase.castMap(value).entrySet());
        children.sort(Comparator.comparing(this::orderValue, n::compare));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            Object v = orderValue(child);
            if ((start == null || compare(v, start.a) >= 0) && (end == null || compare(v, end.a) <= 0)) {
                out.put(child.getKey(), child.getValue());
            }
        }
        return out.isEmpty() ? null : out;
    }

    Object orderValue(Map.Entry<String, Object> child) {
        return FirebaseDatabase.at(child.getValue(), FirebaseDatabase.split(order));
    }

    /** Nulls first, then false, true, numbers, strings, objects. */
    @SuppressWarnings("unchecked")
    public static int compare(Object x, Object y) {
        int rank = Integer.compare(rank(x), rank(y));
        if (rank != 0 || x == null || x instanceof Map) return rank;
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        return ((Comparable<Object>) x).compareTo(y);
    }

    static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
