/*
 * Keeps favorite videos as a JSON array in a private preferences file and lists them. onCreate
 * builds a RecyclerView in code and fills it with the list read once by getFavorites. addFavorite
 * reads the whole list, appends the video only when its id is new, and writes the whole list back.
 * PREFS names both the file and the key inside it.
 */
package com.draranix.glowdup_gaming.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draranix.glowdup_gaming.adapters.FavoritesAdapter;
import com.draranix.glowdup_gaming.network.model.cartoon_model.Favorite;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The saved favorites. They are kept on the device as a JSON list in the shared preferences.
 */
public class FavoritesActivity extends Activity {

    private static final String PREFS = "favorites";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FavoritesAdapter(this, getFavorites(this)));
        setContentView(recyclerView);
    }

    private static List<Favorite> getFavorites(Context context) {
        // The "[]" default makes a first read, with nothing saved yet, give an empty list rather
        // than null.
        String json = prefs(context).getString(PREFS, "[]");
        return new Gson().fromJson(json, new TypeToken<List<Favorite>>() {}.getType());
    }

    // A video already saved is not added again.
    public static void addFavorite(Context context, Favorite favorite) {
        List<Favorite> favorites = getFavorites(context);
        for (Favorite saved : favorites) {
            // Only the video id is compared; a second save of the same video with another title
            // changes nothing.
            if (saved.getVideoId().equals(favorite.getVideoId())) {
                return;
            }
        }
        favorites.add(favorite);
        // The whole list is serialized and rewritten on each save; apply writes it asynchronously.
        prefs(context).edit().putString(PREFS, new Gson().toJson(favorites)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
