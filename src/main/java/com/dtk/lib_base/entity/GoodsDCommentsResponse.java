/*
 * Holds the parsed comment-list reply, with two nested value types for its keywords and comments;
 * Gson fills the private fields and the getters hand them out.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * Reply of goods/comment-list: the keywords the comments use most, and the comments.
 */
public class GoodsDCommentsResponse {

    /**
     * Stays null when the reply has no keywords field, so callers check before iterating; the same
     * holds for comments.
     */
    private List<Keyword> keywords;
    private List<Comment> comments;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * Word with its count in the comments.
     */
    public static class Keyword {
        private String word;
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Comment {
        private String nick;
        private String content;
        private String date;

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
