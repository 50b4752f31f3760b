/*
 * Mirrors the three nested levels of a comment thread in the JSON so that Gson can fill them by
 * field name. Each getter returns null when its level is absent from the answer.
 */
package com.draranix.glowdup_gaming.network.model.comment_model;

/**
 * A comment thread: snippet.topLevelComment.snippet holds the author and the text.
 */
public class Item {
    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {
        private Comment topLevelComment;

        public Comment getTopLevelComment() {
            return topLevelComment;
        }
    }

    public static class Comment {
        private CommentSnippet snippet;

        public CommentSnippet getSnippet() {
            return snippet;
        }
    }

    /**
     * Only the author's name, avatar URL and display text are mapped; any other keys in the answer
     * are dropped.
     */
    public static class CommentSnippet {
        private String authorDisplayName;
        private String authorProfileImageUrl;
        private String textDisplay;

        public String getAuthorDisplayName() {
            return authorDisplayName;
        }

        public String getAuthorProfileImageUrl() {
            return authorProfileImageUrl;
        }

        public String getTextDisplay() {
            return textDisplay;
        }
    }
}
