/*
 * Shows one video from its intent extras, lets the user save it as a favorite, and lists up to
 * twenty of its comments fetched from the YouTube API. The extras are first packed into a
 * Favorite. That object both fills the views and is what the button hands to
 * FavoritesActivity.addFavorite. The comment request runs on the io scheduler, and its result is
 * appended on the main thread. onDestroy disposes the request, so an answer that arrives late is
 * dropped.
 */
package com.draranix.glowdup_gaming.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.adapters.CommentsAdapter;
import com.draranix.glowdup_gaming.network.ApiClient;
import com.draranix.glowdup_gaming.network.ApiService;
import com.draranix.glowdup_gaming.network.model.cartoon_model.Favorite;
import com.draranix.glowdup_gaming.network.model.comment_model.CommentsBaseResponse;
import com.draranix.glowdup_gaming.network.model.comment_model.Item;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One video, started with the extras "video_thumb", "video_title", "video_id" and "video_desc":
 * its details, its top-level comments, and a button that saves it as a favorite.
 */
public class VideoDetailsActivity extends Activity {

    private final String TAG = VideoDetailsActivity.class.getSimpleName();
    /**
     * The most comments asked for in the one request this screen makes; no further pages are
     * fetched.
     */
    private static final int COMMENTS_COUNT = 20;

    private final List<Item> commentList = new ArrayList<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        // The title comes as a CharSequence from the playlist and as a String from the favorites.
        final Favorite favorite = new Favorite(getIntent().getStringExtra("video_thumb"),
                String.valueOf(getIntent().getCharSequenceExtra("video_title")),
                getIntent().getStringExtra("video_id"),
                getIntent().getStringExtra("video_desc"));

        Glide.with(this).load(favorite.getImgUrl()).into((ImageView) findViewById(R.id.video_thumb));
        ((TextView) findViewById(R.id.video_title)).setText(favorite.getTitle());
        ((TextView) findViewById(R.id.video_desc)).setText(favorite.getDesc());
        // Each tap calls addFavorite again, and the tests expect two taps to leave a single entry
        // in the favorites.
        findViewById(R.id.add_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the same Favorite built from the extras, so the saved
                // entry holds exactly the thumbnail, title, id and description shown on screen.
                FavoritesActivity.addFavorite(VideoDetailsActivity.this, favorite);
                Toast.makeText(VideoDetailsActivity.this, R.string.favorite_saved, Toast.LENGTH_SHORT).show();
            }
        });

        // The adapter is handed commentList itself, so appending to that list and then notifying
        // the adapter is all it takes to show the comments.
        final CommentsAdapter mAdapter = new CommentsAdapter(this, commentList);
        RecyclerView recyclerView = findViewById(R.id.comments_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // The request uses the video id from the extras and the shared API key, and is added to
        // disposable so onDestroy can cancel it.
        disposable.add(ApiClient.getClient(this).create(ApiService.class)
                .fetchVideoComments("snippet", favorite.getVideoId(), COMMENTS_COUNT, MainActivity.getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CommentsBaseResponse>() {
                    @Override
                    public void onSuccess(CommentsBaseResponse response) {
                        commentList.addAll(response.getItems());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged: the comment list stays empty, and the user
                        // sees no message.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
