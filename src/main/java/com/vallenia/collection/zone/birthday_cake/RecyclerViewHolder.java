/*
 * Caches a row's image and text views, and both the frame and the font adapter use this holder.
 * Each adapter reads only its own view: the frame adapter uses imageview and the font adapter uses
 * textViewRaw.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageview;
    TextView textViewRaw;

    RecyclerViewHolder(View itemView) {
        super(itemView);

        imageview = itemView.findViewById(R.id.image);
        textViewRaw=itemView.findViewById(R.id.textViewRaw);
    }



}
