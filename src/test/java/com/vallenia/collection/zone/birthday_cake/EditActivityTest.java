/*
 * One test walks the whole path: a frame tapped on the grid opens the editor at that position, and
 * typing and the font and frame lists change the cake. Save then writes one readable JPEG and
 * opens the share screen on its path, and My creations lists that file. Frames are told apart by
 * one pixel of the frame's bitmap.
 */
package com.vallenia.collection.zone.birthday_cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Real graphics, so that the saved JPEG is a real picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    private static int centreColour(EditActivity activity) {
        // Reads point (120, 120) of the frame's bitmap; the cast needs the drawable to be a
        // BitmapDrawable.
        return ((BitmapDrawable) activity.cake_frame.getDrawable()).getBitmap().getPixel(120, 120);
    }

    @Test
    public void aFrameOpensTheEditorWhichSavesTheNamedCakeAndSharesIt() throws IOException {
        GridView_Activity grid = Robolectric.setupActivity(GridView_Activity.class);
        RecyclerView frames = grid.findViewById(R.id.grid);
        assertEquals(2, ((GridLayoutManager) frames.getLayoutManager()).getSpanCount());
        frames.getChildAt(1).performClick();
        Intent editor = shadowOf(grid).getNextStartedActivity();
        // The editor is built from the very intent the grid started, so its frame extra is the one
        // the grid sent.
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, editor).setup().get();
        assertEquals(0xFFFFE0B2, centreColour(activity));

        ((EditText) activity.findViewById(R.id.edit_name)).setText("Anna");
        assertEquals("Anna", activity.cake_name.getText().toString());
        Typeface before = activity.cake_name.getTypeface();
        ((RecyclerView) activity.findViewById(R.id.font_list)).getChildAt(0).performClick();
        // Only a change of typeface is checked, not which one was applied.
        assertNotSame(before, activity.cake_name.getTypeface());
        ((RecyclerView) activity.findViewById(R.id.frame_list)).getChildAt(2).performClick();
        assertEquals(0xFFB3E5FC, centreColour(activity));

        activity.findViewById(R.id.btn_save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        // Exactly one file, which assumes the folder held none before this test.
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // Decoding succeeds only for real image data, which needs the native graphics mode.
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getPath(), share.getStringExtra("image"));

        MyCreationActivity mine = Robolectric.setupActivity(MyCreationActivity.class);
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.Image_list)).getAdapter().getItemCount());
    }
}
