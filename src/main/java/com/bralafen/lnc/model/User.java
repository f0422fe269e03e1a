/*
 * Firebase matches user node children to these fields by name, so image_url must match the stored
 * key exactly.
 */
package com.bralafen.lnc.model;

/**
 * A profile as stored under User/<id>.
 */
public class User {
    public String id;
    public String name;
    public String username;
    public String bio;
    public String image_url;

    public User() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getBio() {
        return bio;
    }

    public String getImage_url() {
        return image_url;
    }
}
