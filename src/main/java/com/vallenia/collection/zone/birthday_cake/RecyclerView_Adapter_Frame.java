/*
 * Shows a thumbnail of each cake frame drawable and, on tap, sets that frame on the cake_frame
 * view of the hosting EditActivity.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerView_Adapter_Frame extends RecyclerView.Adapter<RecyclerViewHolder> {

    private ArrayList<Data_Model> arrayList;
    private Context context;

    RecyclerView_Adapter_Frame(Context context, ArrayList<Data_Model> arrayList) {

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

        // Decodes the drawable at full size into a bitmap on every bind.
        holder.imageview.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), arrayList.get(position).getImage()));
        // The position captured at bind time picks the resource id; the context must be an
        // EditActivity for the cast to work.
        holder.itemView.setOnClickListener(v -> ((EditActivity) context).cake_frame.setImageResource(arrayList.get(position).getImage()));

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row, viewGroup, false));

    }

}
