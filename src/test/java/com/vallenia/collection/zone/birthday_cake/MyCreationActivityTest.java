/*
 * Fills the My creations folder with files of chosen sizes and checks both the static scan in
 * Constants and the screen built on it. picture writes zeros, so only a file's name and size
 * matter to the scan, not its content.
 */
package com.vallenia.collection.zone.birthday_cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    /** Writes a file of the given size into the folder that My creations lists. */
    static File picture(String name, int size) throws IOException {
        // This name must stay the one the app lists, or these files go unseen.
        File folder = new File(Environment.getExternalStorageDirectory(), "Name Photo On Birthday Cake");
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void listAllImagesKeepsPicturesOverOneKilobyte() throws IOException {
        File jpg = picture("a.jpg", 2048);
        File gif = picture("b.gif", 1025);
        picture("small.png", 1024);
        picture("notes.txt", 2048);
        // IMAGEALLARY is static and collects across calls, so it is emptied before the scan is
        // checked.
        Constants.IMAGEALLARY.clear();
        // A folder that does not exist adds nothing and throws nothing.
        Constants.listAllImages(new File(jpg.getParentFile(), "missing"));
        assertTrue(Constants.IMAGEALLARY.isEmpty());

        Constants.listAllImages(jpg.getParentFile());
        // 2048 and 1025 bytes pass while 1024 does not, so the limit is strictly more than 1024;
        // the .txt file is dropped by its extension despite its size.
        assertEquals(Set.of(jpg.getPath(), gif.getPath()), new HashSet<>(Constants.IMAGEALLARY));
    }

    @Test
    public void withoutPicturesShowsTheEmptyTextAndBackCloses() {
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_Image_list).getVisibility());
        // With no pictures the list itself is hidden, not merely empty.
        assertEquals(View.GONE, activity.findViewById(R.id.Image_list).getVisibility());
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsPicturesInThreeColumnsAndATapOpensTheShareScreen() throws IOException {
        File cake = picture("cake.jpg", 2048);
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        RecyclerView list = activity.findViewById(R.id.Image_list);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        // The share screen starts only after the two-second wait, and the list screen closes
        // itself.
        StartActivityTest.waitFor(2000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cake.getPath(), next.getStringExtra("image"));
        assertTrue(activity.isFinishing());
    }
}
