/*
 * onCreate sets the frame from the intent's position into Constants.frames(), mirrors every edit
 * of the name field into the cake's text, and fills two horizontal lists: fonts from the assets'
 * fonts folder and the same frames list. Both adapters receive this activity, the route by which a
 * tap reaches the cake. save reads the laid-out cake view, so it works only once layout has
 * happened.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The editor: the chosen cake frame with the typed name on it. The font and frame lists change
 * them, and Save writes the cake as a JPEG into the folder My creations lists, then shares it.
 */
public class EditActivity extends Activity {
    /**
     * Left package-visible; tests read these views directly.
     */
    ImageView cake_frame;
    TextView cake_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        cake_frame = findViewById(R.id.cake_frame);
        cake_name = findViewById(R.id.cake_name);
        ArrayList<Data_Model> frames = Constants.frames();
        // A missing extra picks frame 0; the position must lie within the list, or get throws.
        cake_frame.setImageResource(frames.get(getIntent().getIntExtra("frame", 0)).getImage());

        EditText edit_name = findViewById(R.id.edit_name);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copied on every change, so the cake shows the name as it is typed, including
                // when it is cleared.
                cake_name.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ArrayList<Data_Model_Font> fonts = new ArrayList<>();
        try {
            for (String font : getAssets().list("fonts")) {
                // list returns bare names, so the prefix turns each into a path from the assets
                // root.
                fonts.add(new Data_Model_Font("fonts/" + font));
            }
        } catch (IOException e) {
            // On a read failure the list keeps what was added so far, possibly nothing, and the
            // screen still opens.
            e.printStackTrace();
        }
        RecyclerView font_list = findViewById(R.id.font_list);
        font_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        font_list.setAdapter(new RecyclerView_Adapter_Font(this, fonts));

        RecyclerView frame_list = findViewById(R.id.frame_list);
        frame_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frame_list.setAdapter(new RecyclerView_Adapter_Frame(this, frames));

        findViewById(R.id.btn_save).setOnClickListener(view -> save());
    }

    /** Draws the cake with its name into a JPEG named by the time, then opens ShareActivity on it. */
    private void save() {
        View cake = findViewById(R.id.cake);
        // The bitmap takes the view's current size, so the view must be laid out; createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(cake.getWidth(), cake.getHeight(), Bitmap.Config.ARGB_8888);
        cake.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The result is ignored because the folder may already exist.
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 of 100; try-with-resources closes the stream when the block ends.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
            // Returning here keeps ShareActivity from opening on a file that was not written.
            return;
        }
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("image", file.getPath());
        startActivity(intent);
    }
}
