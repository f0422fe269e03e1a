/*
 * Firebase fills the fields by name through the no-argument constructor; the keys match what
 * CommentsActivity.addComment writes.
 */
package com.bralafen.lnc.model;

/**
 * A comment as stored under Comments/<postId>/<commentid>.
 */
public class Comment {
    public String comment;
    public String publisher;
    public String commentid;

    public Comment() {
    }

    public String getComment() {
        return comment;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getCommentid() {
        return commentid;
    }
}
