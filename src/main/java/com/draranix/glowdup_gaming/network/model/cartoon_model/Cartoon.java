package com.draranix.glowdup_gaming.network.model.cartoon_model;

/**
 * One child of "CartoonList" in the database. An empty imgUrl is filled in from the playlist's
 * thumbnail.
 */
public class Cartoon {
    private String name;
    private String playlistID;
    private String imgUrl;

    public Cartoon(String name, String playlistID, String imgUrl) {
        this.name = name;
        this.playlistID = playlistID;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPlaylistID() {
        return playlistID;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
