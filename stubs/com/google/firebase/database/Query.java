// Stand-in for Firebase's Query: a location, optionally ordered by a child's value and bounded.
package com.google.firebase.database;

import com.google.firebase.database.core.ValueEventRegistration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    /** No bound. */
    static final Object NONE = new Object();

    public final FirebaseDatabase database;
    public final List<String> path;
    /** The child whose value orders the children (null: key order), and the bounds on it (NONE: none). */
    public final String order;
    public final Object start;
    public final Object end;

    Query(FirebaseDatabase database, List<String> path, String order, Object start, Object end) {
        this.database = database;
        this.path = path;
        this.order = order;
        this.start = start;
        this.end = end;
    }

    /** Listens for the value now and after every change, until removeEventListener. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(new ValueEventRegistration(database, listener, this), true);
        return listener;
    }

    /** Reads the value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(new ValueEventRegistration(database, listener, this), false);
    }

    /** Stops the listener's registrations at this location. */
    public void removeEventListener(ValueEventListener listener) {
        for (ValueEventRegistration registration : new ArrayList<>(database.listeners)) {
            if (registration.listener == listener && registration.query.path.equals(path)) registration.remove();
        }
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, start, end);
    }

    public Query equalTo(String value) {
        return new Query(database, path, order, value, value);
    }

    public Query startAt(String value) {
        return new Query(database, path, order, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, order, start, value);
    }

    /** Keep synced: the tree is always here. */
    public void keepSynced(boolean keep) {
    }

    /** What a listener of this query sees in the tree: the value, or the ordered children within the bounds. */
    public Object view(Object root) {
        Object value = FirebaseDatabase.at(root, path);
        if (order == null) return value;
        if (!(value instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>(FirebaseDatabase.castMap(value).entrySet());
        children.sort(Comparator.comparing(this::orderValue, Query::compare));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            Object v = orderValue(child);
            if ((start == NONE || compare(v, start) >= 0) && (end == NONE || compare(v, end) <= 0)) {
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
