// Stand-in for Firebase's DatabaseReference: a location in the tree; writes return a done task.
package com.google.firebase.database;

import e.i.a.d.k.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, NONE, NONE);
    }

    public DatabaseReference child(String path) {
        List<String> child = new ArrayList<>(this.path);
        child.addAll(FirebaseDatabase.split(path));
        return new DatabaseReference(database, child);
    }

    /** A new child whose key sorts after every earlier push. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public h_2<Void> setValue(Object value) {
        return database.write(Collections.singletonMap(path, FirebaseDatabase.plain(value)));
    }

    /** Sets each given child (a key may be a path), in one write. */
    public h_2<Void> updateChildren(Map<String, Object> children) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) {
            List<String> child = new ArrayList<>(path);
            child.addAll(FirebaseDatabase.split(e.getKey()));
            values.put(child, FirebaseDatabase.plain(e.getValue()));
        }
        return database.write(values);
    }

    public h_2<Void> removeValue() {
        return setValue(null);
    }
}
