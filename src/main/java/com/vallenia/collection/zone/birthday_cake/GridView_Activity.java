/*
 * Shows a two-column grid filled by GrideImageAdapter and loads a banner ad into this layout's two
 * ad containers.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_Bannerad;

public class GridView_Activity extends Activity {

    GrideImageAdapter gridImageAdapter;

    Common_Bannerad common_bannerad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gride);


        RecyclerView recyclerView = findViewById(R.id.grid);
        // Two columns per row; the adapter gets this activity as its context.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        gridImageAdapter = new GrideImageAdapter(this);
        recyclerView.setAdapter(gridImageAdapter);


        common_bannerad = new Common_Bannerad();

        // banner_container2 and adView2 are this layout's ad slots; the other screens pass their
        // own numbered ids.
        NativeAdLayout nativeAdLayout = findViewById(R.id.banner_container2);
        AdView mAdView = findViewById(R.id.adView2);

        // The banner helper gets both ad containers and the placement id read from string
        // resources.
        common_bannerad.loadbannerad(GridView_Activity.this,nativeAdLayout,getString(R.string.Fb_START_ACTIVITY_NATIVE_BANNER),mAdView);


    }
}
