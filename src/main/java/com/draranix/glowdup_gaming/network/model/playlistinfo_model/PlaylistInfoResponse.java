package com.draranix.glowdup_gaming.network.model.playlistinfo_model;

import com.draranix.glowdup_gaming.network.model.cartoon_model.BaseResponse;

/**
 * A playlists answer has the same shape as a playlistItems one: items whose snippet holds the
 * thumbnails.
 */
public class PlaylistInfoResponse extends BaseResponse {
}
