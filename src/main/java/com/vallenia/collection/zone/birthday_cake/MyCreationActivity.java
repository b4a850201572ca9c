/*
 * Lists images saved under a folder on external storage that is named after the app, in a
 * three-column grid. If none are found it shows an empty-state text instead. The scan fills the
 * shared Constants.IMAGEALLARY, and that same list is handed to ImageViewAdapter. A banner ad is
 * loaded, and the back icon works like the system back button.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_Bannerad;

import java.io.File;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

    Toolbar toolbar;

    RecyclerView Image_list;
    ImageViewAdapter myCreationAdapter;
    ImageView imgBack;
    TextView tvHeading, no_Image_list;

    Common_Bannerad common_bannerad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        toolbar = findViewById(R.id.toolbar3);
        tvHeading = findViewById(R.id.tvHeading);
        Image_list = findViewById(R.id.Image_list);
        no_Image_list = findViewById(R.id.no_Image_list);
        tvHeading.setText("Creating List");
        imgBack = findViewById(R.id.imgBack);
        Image_list.setHasFixedSize(true);
        // Three columns per row; a fixed size lets RecyclerView skip measuring itself again when
        // the adapter content changes.
        Image_list.setLayoutManager(new GridLayoutManager(this, 3));

        // Must run after the views above are found, because it toggles the visibility of
        // Image_list and no_Image_list.
        getMyCreationImage();


        common_bannerad = new Common_Bannerad();

        NativeAdLayout nativeAdLayout = findViewById(R.id.banner_container4);
        AdView mAdView = findViewById(R.id.adView4);

        common_bannerad.loadbannerad(MyCreationActivity.this,nativeAdLayout,getString(R.string.Fb_START_ACTIVITY_NATIVE_BANNER),mAdView);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCreationActivity.this.onBackPressed();
            }
        });
    }

    private void getMyCreationImage() {

        // Clearing first keeps repeated calls from adding duplicate paths, since listAllImages
        // only appends.
        Constants.IMAGEALLARY.clear();
        Collections.reverse(Constants.IMAGEALLARY);
        // The path is the external storage root, a slash and the app_name string resource; a
        // missing folder gives a null listing and leaves the list empty.
        Constants.listAllImages(new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name)));
        // A non-empty result shows the grid and hides the empty text; an empty result does the
        // reverse.
        if (Constants.IMAGEALLARY != null && Constants.IMAGEALLARY.size() > 0) {
            Image_list.setVisibility(View.VISIBLE);
            no_Image_list.setVisibility(View.GONE);
            // The adapter gets the static list itself, not a copy.
            myCreationAdapter = new ImageViewAdapter(this, Constants.IMAGEALLARY);
            Image_list.setAdapter(myCreationAdapter);
            myCreationAdapter.notifyDataSetChanged();
        } else {
            Image_list.setVisibility(View.GONE);
            no_Image_list.setVisibility(View.VISIBLE);
        }

    }
}
