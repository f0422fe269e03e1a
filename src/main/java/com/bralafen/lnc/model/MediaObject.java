/*
 * Firebase fills a post node into this object through the no-argument constructor, each child
 * matched to the field of the same name; HomePostsListener reads the whole "Posts" node into
 * these.
 */
package com.bralafen.lnc.model;

/**
 * A video post as stored under Posts/<postId>.
 */
public class MediaObject {
    public String postId;
    public String userid;
    public String description;
    public String videoUrl;
    public String imageUrl;
    public String location;
    /**
     * A long, so a missing child leaves 0 rather than null.
     */
    public long timeStamp;

    public MediaObject() {
    }

    public String getPostId() {
        return postId;
    }

    public String getUserid() {
        return userid;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
