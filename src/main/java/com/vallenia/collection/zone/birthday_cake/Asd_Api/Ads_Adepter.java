/*
 * Binds a list of server-described apps to rows inflated from ads_item. The holder finds the icon
 * and name views once, and each bind fills them from the app at that position and sets a tap that
 * opens the app's link with ACTION_VIEW. The list is kept by reference, so the grid shows whatever
 * it holds when laid out.
 */
package com.vallenia.collection.zone.birthday_cake.Asd_Api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenia.collection.zone.birthday_cake.R;

import java.util.List;

/** The ads grid: each app's icon and name; a tap opens its store page. */
public class Ads_Adepter extends RecyclerView.Adapter<Ads_Adepter.ViewHolder> {
    private final Context context;
    /**
     * getItemCount reads this list's size, so a change to the list needs a notify call before the
     * grid reflects it.
     */
    private final List<Grid_AdModel.Categorydatum> apps;

    public Ads_Adepter(Context context, List<Grid_AdModel.Categorydatum> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Grid_AdModel.Categorydatum app = apps.get(position);
        holder.ad_name.setText(app.getName());
        Glide.with(context).load(app.getIcon()).into(holder.ad_icon);
        // Reset on every bind because holders are recycled across positions; each listener
        // captures its own app.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ad_icon;
        TextView ad_name;

        ViewHolder(View view) {
            super(view);
            ad_icon = view.findViewById(R.id.ad_icon);
            ad_name = view.findViewById(R.id.ad_name);
        }
    }
}
