/*
 * Binds a list of saved image paths into cards and loads each one with Glide. Tapping a card shows
 * a wait dialog. Two seconds later it opens ShareActivity with that path, finishes the host
 * activity and calls showFIntettitial. The interstitial helpers are created and loaded while
 * binding, so an ad is already loading before any tap.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_Intettitiad;

import java.util.ArrayList;

public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference: MyCreationActivity passes the shared Constants.IMAGEALLARY, so any change
     * to that list changes this adapter's data.
     */
    private ArrayList<String> imagegallary;
    Common_Intettitiad common_intettitiad;
    private ProgressDialog dialog;


    ImageViewAdapter(Context context, ArrayList<String> listMydata) {
        this.context = context;
        this.imagegallary = listMydata;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_creation, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // These fields are rebuilt on every bind, and each click listener reads them when clicked,
        // so all cards use the dialog and ad helper made by the latest bind.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait Show Ads.....");

        common_intettitiad = new Common_Intettitiad();
        common_intettitiad.Fbintertitial(context,context.getString(R.string.Fb_START_ACTIVITY_INTERTITIAL));
        common_intettitiad.GIntertitial(context);
        common_intettitiad.loadGIntettitial();


        viewHolder.itemofframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // Runs for 2000 ms with empty ticks every 1000 ms; only onFinish does work.
                new CountDownTimer(2000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {

                        // The context must be an Activity, because it is cast in order to call
                        // finish().
                        Intent intent = new Intent(context, ShareActivity.class);
                        // Position i is captured at bind time; the path sent under the "image" key
                        // is the list entry at that index.
                        intent.putExtra("image", imagegallary.get(i));
                        context.startActivity(intent);
                        ((Activity) context).finish();

                        // The interstitial is shown after the next screen has been started.
                        common_intettitiad.showFIntettitial(context);
                        dialog.dismiss();
                    }
                }.start();
          }
        });
        Glide.with(context).asBitmap().load( imagegallary.get(i)).into(viewHolder.frame);

    }

    @Override
    public int getItemCount() {
        return imagegallary.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CardView itemofframe;
        ImageView frame;

        ViewHolder(View view) {
            super(view);
            itemofframe = view.findViewById(R.id.itemofframe);
            frame = view.findViewById(R.id.frame);

        }
    }

}
