// Stand-in for the Google Mobile Ads interstitial (see README): show() puts up a toast instead of
// a full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
        Toast.makeText(context, "Interstitial ad", Toast.LENGTH_SHORT).show();
    }
}
