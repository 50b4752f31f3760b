/*
 * Gson reads only the items list of a comment threads answer.
 */
package com.draranix.glowdup_gaming.network.model.comment_model;

import java.util.List;

public class CommentsBaseResponse {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
