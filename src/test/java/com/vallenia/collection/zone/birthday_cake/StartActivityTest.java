package com.vallenia.collection.zone.birthday_cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void homeStartsAdsAndShowsFourButtons() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        for (int id : new int[]{R.id.rel_start, R.id.rel_rateus, R.id.rel_more, R.id.rel_my}) {
            assertNotNull(activity.findViewById(id));
        }
        // The Facebook stand-ins answer "no fill", so each slot falls back to Google's.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.facebook_native_lay1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.google_native_lay1).getVisibility());
    }
}
