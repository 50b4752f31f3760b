package com.draranix.glowdup_gaming.network;

import android.content.Context;

import com.draranix.glowdup_gaming.app.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The Retrofit for ApiService. Its base URL is Config.BASE_URL unless the system property
     * "youtube.api.url" names another (ending with a slash).
     */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api.url", Config.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
