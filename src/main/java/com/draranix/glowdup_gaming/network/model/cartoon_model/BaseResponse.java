package com.draranix.glowdup_gaming.network.model.cartoon_model;

import java.util.List;

/**
 * One page of a playlistItems answer. nextPageToken is null on the last page.
 */
public class BaseResponse {
    private List<Item> items;
    private String nextPageToken;

    public List<Item> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
