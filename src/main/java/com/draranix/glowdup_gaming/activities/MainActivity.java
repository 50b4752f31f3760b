/*
 * Hosts the cartoon list fragment, sends the search box input to it, opens the favorites from the
 * menu, and counts row taps to show an interstitial ad. The fragment is created on a fresh start
 * and looked up again after recreation, so the search listener always points at the live instance.
 * The ad and the tap counter in Config are static, so showOrIncreaseCounter can be called without
 * a reference to the activity.
 */
package com.draranix.glowdup_gaming.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.app.Config;
import com.draranix.glowdup_gaming.fragments.HomeFragment;

/**
 * The launcher: the cartoon list of HomeFragment under a search box, and a menu entry for the
 * favorites.
 */
public class MainActivity extends FragmentActivity {

    // Your own YouTube Data API v3 key goes here.
    private static final String API_KEY = "YOUR_YOUTUBE_DATA_API_KEY";
    // Every this many row taps, the interstitial ad shows.
    private static final int CLICKS_PER_AD = 3;

    /**
     * Static so that showOrIncreaseCounter can reach it. Each onCreate replaces it with an ad
     * bound to the newest activity.
     */
    private static InterstitialAd interstitialAd;
    private HomeFragment homeFragment;

    public static String getApiKey() {
        return API_KEY;
    }

    public static void showOrIncreaseCounter() {
        Config.CLICKS++;
        // Example: the first two taps raise CLICKS to 2. The third tap reaches 3, resets the
        // counter to 0, shows the ad and loads the next one. While no ad object exists, the
        // counter keeps climbing and the ad shows on the first tap after one exists.
        if (Config.CLICKS >= CLICKS_PER_AD && interstitialAd != null) {
            Config.CLICKS = 0;
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
        } else {
            // After recreation the fragment manager restores the fragment. Adding a new one here
            // would stack a second list in the container.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        SearchView searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit goes to submitSearch, while each text change goes to filterAdapter.
                homeFragment.submitSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                homeFragment.filterAdapter(newText);
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            startActivity(new Intent(this, FavoritesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
