/*
 * Shows one sample text per font asset and, on tap, applies that typeface to the cake name of the
 * hosting EditActivity.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerView_Adapter_Font extends RecyclerView.Adapter<RecyclerViewHolder> {

    private ArrayList<Data_Model_Font> arrayList;
    private Context context;


    RecyclerView_Adapter_Font(Context context, ArrayList<Data_Model_Font> arrayList) {

        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return arrayList != null ? arrayList.size() : 0;

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // The typeface is loaded from assets on every bind, and the stored string is used as the
        // asset path; a missing asset throws.
        Typeface font = Typeface.createFromAsset(this.context.getAssets(), arrayList.get(position).getFont());

        holder.textViewRaw.setTypeface(font);
        // The context must be an EditActivity; the lambda captures this bind's typeface, so a tap
        // applies the font shown in that row.
        holder.itemView.setOnClickListener(v -> ((EditActivity) context).cake_name.setTypeface(font));

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_font, viewGroup, false));

    }

}
