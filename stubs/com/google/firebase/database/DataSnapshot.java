// Stand-in for Firebase's DataSnapshot; the behaviour is in e.i.b.n.a, every snapshot is made as this class.
package com.google.firebase.database;

public class DataSnapshot extends e.i.b.n.a {

    public DataSnapshot(String key, Object value) {
        super(key, value);
    }
}
