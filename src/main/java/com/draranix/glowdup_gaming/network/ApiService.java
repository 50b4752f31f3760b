/*
 * Declares the HTTP endpoints that Retrofit turns into calls. Each method sends a GET to a path
 * relative to the client's base URL and appends its arguments as query parameters. It returns a
 * Single that emits the parsed response once or fails with the request error. Playlist items,
 * comment threads and playlist metadata are fetched independently, with no shared state or
 * required call order.
 */
package com.draranix.glowdup_gaming.network;

import com.draranix.glowdup_gaming.network.model.cartoon_model.BaseResponse;
import com.draranix.glowdup_gaming.network.model.comment_model.CommentsBaseResponse;
import com.draranix.glowdup_gaming.network.model.playlistinfo_model.PlaylistInfoResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Sends no page token, so the service returns the first page of the playlist's items.
     */
    @GET("playlistItems/")
    Single<BaseResponse> fetchPlaylistData(@Query("part") String snippet,
                                           @Query("playlistId") String playListId,
                                           @Query("maxResults") int count,
                                           @Query("key") String key);

    // Same as fetchPlaylistData, but for the page given by pageToken.
    @GET("playlistItems/")
    Single<BaseResponse> fetchNewVideosData(@Query("part") String snippet,
                                            @Query("playlistId") String playListId,
                                            @Query("maxResults") int count,
                                            @Query("key") String key,
                                            @Query("pageToken") String page_id);

    /**
     * Fetches comment threads for one video, with the count capped by totalComments.
     */
    @GET("commentThreads/")
    Single<CommentsBaseResponse> fetchVideoComments(@Query("part") String snippet,
                                                    @Query("videoId") String videoId,
                                                    @Query("maxResults") int totalComments,
                                                    @Query("key") String key);

    /**
     * Looks up the playlist itself by id rather than its items, and sends no page size.
     */
    @GET("playlists/")
    Single<PlaylistInfoResponse> fetchPlaylistInfo(@Query("part") String snippet,
                                                   @Query("id") String playListId,
                                                   @Query("key") String key);
}
