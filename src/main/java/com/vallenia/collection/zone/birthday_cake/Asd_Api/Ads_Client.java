/*
 * Builds a new Retrofit client on each call from the current Ads_Confige.BASE_URL, with Gson
 * turning replies into model objects by field name.
 */
package com.vallenia.collection.zone.birthday_cake.Asd_Api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Ads_Client {

    /** Answers arrive on the main thread, where the grid's adapter is set. */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(Ads_Confige.BASE_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
