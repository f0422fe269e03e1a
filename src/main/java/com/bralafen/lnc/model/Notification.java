/*
 * Firebase fills it through the no-argument constructor; CommentsActivity writes the same four
 * keys, with ispost true.
 */
package com.bralafen.lnc.model;

/**
 * A notification as stored under Notifications/<receiverId>/<key>.
 */
public class Notification {
    public String userid;
    public String text;
    public String postid;
    public boolean ispost;

    public Notification() {
    }

    public String getUserid() {
        return userid;
    }

    public String getText() {
        return text;
    }

    public String getPostid() {
        return postid;
    }

    /**
     * Bean naming turns isIspost into the property ispost, matching the stored key.
     */
    public boolean isIspost() {
        return ispost;
    }
}
