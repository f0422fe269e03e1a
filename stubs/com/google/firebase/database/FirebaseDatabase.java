// Stand-in for Firebase's FirebaseDatabase: one in-process JSON tree (maps, String, Long, Double, Boolean), no server.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.ValueEventRegistration;

import e.i.a.d.k.e0;
import e.i.a.d.k.h_2;
import e.i.a.d.k.j_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** Numeric-looking keys first, by number, then the rest as text. */
    public static final Comparator<String> KEYS = (x, y) -> {
        boolean nx = x.matches("0|-?[1-9]\\d{0,8}"), ny = y.matches("0|-?[1-9]\\d{0,8}");
        if (nx && ny) return Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
        return nx ? -1 : ny ? 1 : x.compareTo(y);
    };
    static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    static long pushTime, pushCount;

    /** The tree; its maps are never changed once in it, a write puts new ones along its path. */
    public Object root;
    public final List<ValueEventRegistration> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDatabase.class, FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Sends the registration the data now, and keeps it for later writes when asked. */
    public synchronized void listen(ValueEventRegistration registration, boolean keep) {
        if (keep) listeners.add(registration);
        send(registration, registration.query.view(root));
    }

    /** Drops the registration, and with it any value still on its way to the listener. */
    public synchronized void unlisten(ValueEventRegistration registration) {
        registration.removed = true;
        listeners.remove(registration);
    }

    /** Writes each path's plain value (null removes), then tells each listener whose data changed. */
    public synchronized h_2<Void> write(Map<List<String>, Object> values) {
        Object old = root;
        for (Map.Entry<List<String>, Object> e : values.entrySet()) {
            root = put(root, e.getKey(), 0, e.getValue());
        }
        for (ValueEventRegistration registration : listeners) {
            if (at(old, registration.query.path) == at(root, registration.query.path)) continue;
            Object after = registration.query.view(root);
            if (!Objects.equals(registration.query.view(old), after)) send(registration, after);
        }
        return e0.forResult(null);
    }

    void send(ValueEventRegistration registration, Object value) {
        List<String> path = registration.query.path;
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
        j_2.a.execute(() -> {
            if (!registration.removed) registration.listener.onDataChange(snapshot);
        });
    }

    static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        if (node instanceof Map) map.putAll(castMap(node));
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    public static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public static List<String> split(String path) {
        List<String> parts = new ArrayList<>(Arrays.asList(path.split("/")));
        parts.removeIf(String::isEmpty);
        return parts;
    }

    /** A key that sorts after every key made before it: the time, then a running count. */
    public static synchronized String pushKey() {
        pushTime = Math.max(pushTime, System.currentTimeMillis());
        return encode(pushTime, 8) + encode(++pushCount, 12);
    }

    static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 6) chars[i] = PUSH_CHARS.charAt((int) (value & 63));
        return new String(chars);
    }

    /** The plain form of a value: whole numbers as Long, others as Double, objects by their public fields. */
    public static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        TreeMap<String, Object> map = new TreeMap<>(KEYS);
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), plain(e.getValue()));
            } else {
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) map.put(f.getName(), plain(f.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        map.values().removeIf(Objects::isNull);
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }
}
