/*
 * Shows a playlist's episodes in a list that the search box filters, and loads them from the
 * YouTube API one page of ten at a time. onCreate reads the playlist id, title and thumbnail from
 * the intent, wires up the adapter and search box, shows a loading dialog and asks for the first
 * page. fetchNewVideosList asks for each later page with the saved page token. Both go through
 * fetch, which runs the call on the io scheduler and appends the results on the main thread. It
 * also updates the loading flag and nextPageToken, which decide whether another page may be
 * requested. onDestroy disposes every pending call.
 */
package com.draranix.glowdup_gaming.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SearchView;

import com.bumptech.glide.Glide;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.adapters.Play_List_View_Adapter;
import com.draranix.glowdup_gaming.app.Loading_Dialog;
import com.draranix.glowdup_gaming.network.ApiClient;
import com.draranix.glowdup_gaming.network.ApiService;
import com.draranix.glowdup_gaming.network.model.cartoon_model.BaseResponse;
import com.draranix.glowdup_gaming.network.model.cartoon_model.Item;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A cartoon's episodes, a page at a time, from its playlist. Started with the extras keyed by
 * R.string.playlistid_intent, playlistThumb and cartoonNameIntent.
 */
public class DetailsActivity extends Activity {

    private final String TAG = DetailsActivity.class.getSimpleName();
    private static final int PAGE_SIZE = 10;

    private final List<Item> itemList = new ArrayList<>();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private Play_List_View_Adapter mAdapter;
    private ApiService apiService;
    private String playlistId;
    // Null before the first page and after the last one.
    private String nextPageToken;
    /**
     * Set while a request is in flight, so that a repeated call to fetchNewVideosList cannot start
     * a second request for the same page.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        playlistId = getIntent().getStringExtra(getString(R.string.playlistid_intent));
        setTitle(getIntent().getStringExtra(getString(R.string.cartoonNameIntent)));
        Glide.with(this).load(getIntent().getStringExtra(getString(R.string.playlistThumb)))
                .into((ImageView) findViewById(R.id.playlist_thumb));

        mAdapter = new Play_List_View_Adapter(this, itemList);
        RecyclerView recyclerView = findViewById(R.id.episodes_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        SearchView searchView = findViewById(R.id.search);
        // Both a submit and each keystroke go to the adapter's filter, so searching works only on
        // episodes already loaded and makes no API request.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mAdapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return true;
            }
        });

        apiService = ApiClient.getClient(this).create(ApiService.class);
        Loading_Dialog dialog = new Loading_Dialog(this, getString(R.string.loading));
        dialog.show();
        // The first page is fetched without a token and with the dialog, so that fetch dismisses
        // the dialog once the call ends, whether it succeeds or fails.
        fetch(apiService.fetchPlaylistData("snippet", playlistId, PAGE_SIZE, MainActivity.getApiKey()), dialog);
    }

    /**
     * Appends the next page. Does nothing while a page is loading or when there is no next page.
     */
    public void fetchNewVideosList() {
        // Example: after the first page arrives, loading is false and the token is set, so a call
        // goes ahead. A second call before that answer comes sees loading as true and returns.
        if (loading || nextPageToken == null) {
            return;
        }
        // Later pages pass no dialog; they load quietly behind the list that is already shown.
        fetch(apiService.fetchNewVideosData("snippet", playlistId, PAGE_SIZE, MainActivity.getApiKey(), nextPageToken), null);
    }

    private void fetch(Single<BaseResponse> page, final Loading_Dialog dialog) {
        loading = true;
        disposable.add(page
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        loading = false;
                        // The new token replaces the old one, and a null token from the last page
                        // stops further paging.
                        nextPageToken = response.getNextPageToken();
                        // Pages are appended and never replaced, so after two pages of ten and two
                        // the list holds twelve items in arrival order.
                        itemList.addAll(response.getItems());
                        mAdapter.notifyDataSetChanged();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The token is left unchanged here, so the next call retries the same
                        // page. If the first page fails, the token stays null and no page is ever
                        // requested.
                        loading = false;
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still pending, so that no callback touches the adapter or dialog of
        // a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
}
