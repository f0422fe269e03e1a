// Stand-in for Firebase's DatabaseReference: a location in the tree; writes return a done task.
package com.google.firebase.database;

import e.i.a.d.k.h_2;
import e.i.b.n.f_2;
import e.i.b.n.n;
import e.i.b.n.x.r0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends n {

    public DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, null);
    }

    public DatabaseReference l(String path) {
        List<String> child = new ArrayList<>(this.path);
        child.addAll(FirebaseDatabase.split(path));
        return new f_2(a_5, child);
    }

    /** A new child whose key sorts after every earlier push. */
    public DatabaseReference n() {
        return l(FirebaseDatabase.pushKey());
    }

    public String m() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public h_2<Void> p(Object value) {
        return a_5.write(Collections.singletonMap(path, FirebaseDatabase.plain(value)));
    }

    /** Sets each given child (a key may be a path), in one write. */
    public h_2<Void> q(Map<String, Object> children) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) {
            List<String> child = new ArrayList<>(path);
            child.addAll(FirebaseDatabase.split(e.getKey()));
            values.put(child, FirebaseDatabase.plain(e.getValue()));
        }
        return a_5.write(values);
    }

    public h_2<Void> o() {
        return p(null);
    }

    public h_2<Void> setValue(Object value) {
        return p(value);
    }

    public h_2<Void> removeValue() {
        return o();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        a(new r0(a_5, listener, e()));
        return listener;
    }

    /** Stops the listener's registrations at this location. */
    public void removeEventListener(ValueEventListener listener) {
        for (r0 registration : new ArrayList<>(a_5.listeners)) {
            if (registration.listener == listener && registration.query.path.equals(path)) registration.remove();
        }
    }
}
