/*
 * One GET on grid_ads, resolved against the base URL, which therefore must end in a slash; the key
 * and id go out as query parameters.
 */
package com.vallenia.collection.zone.birthday_cake.Asd_Api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Ads_Interface {

    @GET("grid_ads")
    Call<Grid_AdModel> getGridAd(@Query("api_key") String apiKey, @Query("ads_id") String adsId);
}
