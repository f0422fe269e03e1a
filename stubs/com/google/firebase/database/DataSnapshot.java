// Stand-in for Firebase's DataSnapshot: a key and its plain value (Map, String, Long, Double, Boolean or null).
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    Map<String, Object> children() {
        return value instanceof Map ? FirebaseDatabase.castMap(value) : Collections.emptyMap();
    }

    /** The children in the order of the snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        Map<String, Object> children = children();
        return () -> children.entrySet().stream().map(e -> new DataSnapshot(e.getKey(), e.getValue())).iterator();
    }

    public long getChildrenCount() {
        return children().size();
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        List<String> keys = FirebaseDatabase.split(path);
        return new DataSnapshot(keys.get(keys.size() - 1), FirebaseDatabase.at(value, keys));
    }

    /** Exists: there is a value. */
    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(value, type);
    }
}
