package com.dtk.lib_base.entity;

/**
 * Reply of goods/comment-intro: how many comments the goods has.
 */
public class CommentIntroResponse {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
