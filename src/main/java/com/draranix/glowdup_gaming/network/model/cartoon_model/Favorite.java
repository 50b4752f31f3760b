/*
 * Holds one saved video; Gson turns lists of it into and out of the JSON kept by
 * FavoritesActivity, matching these four fields by name.
 */
package com.draranix.glowdup_gaming.network.model.cartoon_model;

/**
 * A saved video: the four extras that open VideoDetailsActivity.
 */
public class Favorite {
    private String imgUrl;
    private String title;
    /**
     * The only field that addFavorite compares to decide whether a video is already saved.
     */
    private String videoId;
    private String desc;

    public Favorite(String imgUrl, String title, String videoId, String desc) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.videoId = videoId;
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDesc() {
        return desc;
    }
}
