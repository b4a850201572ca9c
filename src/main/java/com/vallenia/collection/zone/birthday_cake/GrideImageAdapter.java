/*
 * Reuses the frame adapter's binding over Constants.frames() and changes only what a tap does. The
 * position it sends is EditActivity's index into that same list, so both must use one order.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.content.Context;
import android.content.Intent;

/** The cake frames of GridView_Activity; a tap opens the editor on that frame. */
public class GrideImageAdapter extends RecyclerView_Adapter_Frame {

    GrideImageAdapter(Context context) {
        super(context, Constants.frames());
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after the super call, so it replaces any click listener the frame adapter gives the
        // row.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), EditActivity.class).putExtra("frame", position)));
    }
}
