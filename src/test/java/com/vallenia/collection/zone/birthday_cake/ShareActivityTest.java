/*
 * Opens the share screen on a 2048-byte file in the My creations folder and checks its actions:
 * showing the picture and rating, sharing through the media scanner, the delete confirmation and
 * the back dialog. A Robolectric shadow replaces the media scanner so a scan completes at once
 * with a fixed content uri. The dialogs reuse one layout, so lout_rate_us is the confirming button
 * and lout_exit the other, whatever their texts.
 */
package com.vallenia.collection.zone.birthday_cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareActivityTest.MediaScanner.class)
public class ShareActivityTest {
    /**
     * The uri the shadow reports; the share intent must carry this, not the file path.
     */
    static final Uri SCANNED = Uri.parse("content://media/external/images/media/7");

    /** The device's media scanner: it reports each scanned file under a content uri. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is reported, and the screen shares a single picture.
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }

    private File picture;
    private ShareActivity activity;

    @Before
    public void openPicture() throws Exception {
        picture = MyCreationActivityTest.picture("cake.jpg", 2048);
        // Built from an intent carrying only the image path, as EditActivity and My creations send
        // it.
        activity = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("image", picture.getPath())).setup().get();
    }

    private String nextStartedClass() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsThePictureAndRateOpensTheStorePage() {
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_Show_Image)).getDrawable());
        activity.findViewById(R.id.lay_rateus).performClick();
        // Robolectric does not check for a store app by default, so the market link is the one
        // started.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareScansThePictureThenSendsIt() {
        activity.findViewById(R.id.lay_share).performClick();
        StartActivityTest.waitFor(2000);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser and read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(SCANNED, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.app_link));
    }

    @Test
    public void deleteAsksAndOnlyConfirmingDeletes() {
        activity.findViewById(R.id.lay_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ARE YOU SURE DELETE PHOTO ?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("YES", ((TextView) dialog.findViewById(R.id.yes)).getText().toString());
        // Declining leaves the file and the screen in place even after the delays have run.
        dialog.findViewById(R.id.lout_exit).performClick();
        StartActivityTest.waitFor(1500);
        assertTrue(picture.exists());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.lay_delete).performClick();
        // Confirming deletes the file, opens My creations, finishes, and closes the progress
        // dialog it showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_rate_us).performClick();
        StartActivityTest.waitFor(1500);
        assertFalse(picture.exists());
        assertEquals(MyCreationActivity.class.getName(), nextStartedClass());
        assertTrue(activity.isFinishing());
        assertFalse("the progress dialog closes", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksWhereToGo() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("GO To ?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.lout_rate_us).performClick();
        StartActivityTest.waitFor(1500);
        assertEquals(StartActivity.class.getName(), nextStartedClass());
        assertTrue(activity.isFinishing());

        // A new screen is needed because the first one has finished.
        activity = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("image", picture.getPath())).setup().get();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_exit).performClick();
        StartActivityTest.waitFor(1500);
        // The other button leads to My creations instead of Start.
        assertEquals(MyCreationActivity.class.getName(), nextStartedClass());
    }
}
