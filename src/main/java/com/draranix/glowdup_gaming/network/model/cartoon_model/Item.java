/*
 * Gson fills these nested classes by field name from a playlist answer, and only these fields are
 * mapped. Each level's getter returns null when that level is absent from the JSON.
 */
package com.draranix.glowdup_gaming.network.model.cartoon_model;

/**
 * A playlist item (or a playlist): its snippet holds the position, description, thumbnails and
 * the video's id.
 */
public class Item {
    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {
        /**
         * An int, so an item without a position reads as 0.
         */
        private int position;
        private String description;
        private Thumbnails thumbnails;
        private ResourceId resourceId;

        public int getPosition() {
            return position;
        }

        public String getDescription() {
            return description;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class Thumbnails {
        /**
         * Only the "high" thumbnail size is read; when the answer lacks it, getHigh returns null.
         */
        private Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ResourceId {
        /**
         * The video's own id, taken from resourceId; it is the id later passed on to open the
         * video.
         */
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
