/*
 * Shows one saved image, whose path arrives in the "image" extra and is kept in the static
 * strData, and offers rate, share and delete actions. Share, delete and both back-dialog choices
 * follow one pattern: show progressDialog, start a CountDownTimer stored in the shared timer
 * field, and act in onFinish, where showFIntettitial is also called. The delete confirmation and
 * the back dialog both inflate name_dialoge and fill its RecyclerView with a three-column grid
 * fetched asynchronously through Retrofit. onDestroy cancels whichever timer was stored last.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_Intettitiad;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_nativeads;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Adepter;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Client;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Confige;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Interface;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Grid_AdModel;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView imgBack;
    TextView tvHeading;
    /**
     * Static and public, so the path set in onCreate is readable from the timer callbacks and from
     * other classes; it is overwritten each time this activity is created.
     */
    public static String strData;
    Drawable image;
    RelativeLayout lay_rateus, lay_share, lay_delete;
    Common_nativeads common_nativeads;
    Common_Intettitiad common_intettitiad;
    private ProgressDialog progressDialog;
    /**
     * Holds only the most recently started countdown; each action replaces it, so onDestroy can
     * cancel only that one.
     */
    private CountDownTimer timer;
    ImageViewAdapter imageViewAdapter;
    /**
     * Replaced by every successful ad-grid response, whichever dialog started the request.
     */
    private Ads_Adepter adsAdepter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        toolbar = findViewById(R.id.toolbar2);
        lay_rateus = findViewById(R.id.lay_rateus);
        lay_share = findViewById(R.id.lay_share);
        lay_delete = findViewById(R.id.lay_delete);

        imgBack = findViewById(R.id.imgBack);
        tvHeading = findViewById(R.id.tvHeading);
        tvHeading.setText("Birthday Cake");
        ArrayList<String> imageList = new ArrayList<>();
        common_nativeads = new Common_nativeads();
        NativeAdLayout fb_native_lay = findViewById(R.id.facebook_native_lay2);
        LinearLayout gMob_native = findViewById(R.id.google_native_lay2);
        // Both native containers are passed to loadnative along with the share-screen id read from
        // resources.
        common_nativeads.loadnative(ShareActivity.this, fb_native_lay, gMob_native, getString(R.string.Fb_Share_ACTIVITY_NATIVE));

        progressDialog = new ProgressDialog(ShareActivity.this);
        progressDialog.setMessage("Please Wait Show Ads.....");
        // One interstitial helper is set up per screen; every action below calls showFIntettitial
        // on this same instance.
        common_intettitiad = new Common_Intettitiad();
        common_intettitiad.Fbintertitial(ShareActivity.this, getString(R.string.Fb_Share_ACTIVITY_INTERTITIAL));
        common_intettitiad.GIntertitial(ShareActivity.this);
        common_intettitiad.loadGIntettitial();

        imageViewAdapter = new ImageViewAdapter(this, imageList);
        // The toolbar back icon goes through onBackPressed, so it shows the same HOME / MY
        // CREATION dialog as the system back key.
        imgBack.setOnClickListener(view -> {
            onBackPressed();
        });
        lay_rateus.setOnClickListener(view -> {
            // The market: scheme needs a store app; if nothing handles it, startActivity throws
            // ActivityNotFoundException and the web store page for the same package is opened
            // instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        lay_share.setOnClickListener(view -> {
            progressDialog.show();
            // Shows the interstitial while waiting, then opens the share chooser
            timer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // With a 2000 ms total and a 1000 ms interval, onTick runs when the timer
                    // starts and roughly once more before onFinish, and showFIntettitial is called
                    // on each of those ticks.
                    common_intettitiad.showFIntettitial(ShareActivity.this);
                }

                @Override
                public void onFinish() {
                    // strData is read here, about 2 s after the tap; the text joins
                    // Constants.app_name, the literal " Created By : " and Constants.app_link.
                    shareImage(Constants.app_name + " Created By : " + Constants.app_link, strData);
                    // shareImage returns at once because the chooser opens only when the media
                    // scan completes, so the progress dialog closes before the chooser appears.
                    progressDialog.dismiss();
                }
            }.start();

        });
        lay_delete.setOnClickListener(view -> {
            // name_dialoge is reused here: its lout_rate_us button confirms the delete and
            // lout_exit just cancels.
            Dialog dialog = new Dialog(ShareActivity.this, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.name_dialoge);
            TextView tvtitle = dialog.findViewById(R.id.title);
            tvtitle.setText("ARE YOU SURE DELETE PHOTO ?");
            LinearLayout lout_rate_us = dialog.findViewById(R.id.lout_rate_us);
            LinearLayout lout_exit = dialog.findViewById(R.id.lout_exit);
            RecyclerView recyclerView = dialog.findViewById(R.id.AdsList);
            recyclerView.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
            // Without a connection the ad grid stays empty, but the confirm and cancel buttons
            // still work.
            boolean isconnected = ConnectionUtils.isConnected(dialog.getContext());
            if (isconnected) {

                try {
                    // enqueue runs the request in the background and Retrofit on Android delivers
                    // the callback on the main thread, so setAdapter can touch the RecyclerView
                    // directly; the response may arrive after the dialog has closed.
                    Ads_Client.getClient().create(Ads_Interface.class)
                            .getGridAd(Ads_Confige.ApiKey, Ads_Confige.Ads_Id)
                            .enqueue(new Callback<Grid_AdModel>() {
                                @Override
                                public void onResponse(Call<Grid_AdModel> call, Response<Grid_AdModel> response) {
                                    // Retrofit gives a null body for non-2xx responses, and that
                                    // ends here with the grid left empty.
                                    if (response.body() == null) return;
                                    int status = response.body().getSuccess();
                                    // Only success == 1 with non-null category data fills the
                                    // grid; any other status is ignored.
                                    if (status == 1 && response.body().getCategorydata() != null) {
                                        adsAdepter = new Ads_Adepter(dialog.getContext(), response.body().getCategorydata());
                                        recyclerView.setAdapter(adsAdepter);
                                    }
                                }

                                // Network or parsing failures are ignored; the dialog shows
                                // without ads.
                                @Override
                                public void onFailure(Call<Grid_AdModel> call, Throwable t) {

                                }
                            });
                } catch (Exception e) {
                    // Exceptions thrown while building the call are only logged, so the dialog
                    // still opens.
                    e.printStackTrace();
                }
            }
            lout_rate_us.setOnClickListener(v1 -> {
                progressDialog.show();
                timer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The file is deleted only if it still exists at strData; the result of
                        // delete() is not checked, so MyCreationActivity opens and this screen
                        // finishes even if deletion fails.
                        File file = new File(strData);
                        if (file.exists()) {
                            file.delete();
                            Intent intent = new Intent(ShareActivity.this, MyCreationActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        // Runs whether or not the file existed; when it did not, the activity
                        // stays open showing the old image.
                        common_intettitiad.showFIntettitial(ShareActivity.this);

                        progressDialog.dismiss();
                    }
                }.start();
                // The confirmation closes right away while progressDialog stays up until onFinish,
                // about 1.5 s later.
                dialog.cancel();
            });
            lout_exit.setOnClickListener(view1 -> dialog.cancel());
            dialog.show();

        });
        // Read after the listeners are set but before bindView, which needs it; clicks can only
        // arrive after onCreate returns, so every handler sees this value.
        strData = getIntent().getStringExtra("image");
        bindView();


    }

    private void bindView() {
        ImageView iv_Show_Image = findViewById(R.id.iv_Show_Image);

        // createFromPath decodes the file at strData and returns null if the path is null or
        // cannot be decoded, leaving the ImageView empty.
        image = Drawable.createFromPath(strData);
        iv_Show_Image.setImageDrawable(image);
    }

    private void shareImage(String strDesc, String strImagePath) {
        // The file is first registered with the media store, and the share intent is built only in
        // the completion callback because that is where the file's content URI is handed over; if
        // the scan fails, that uri is null.
        MediaScannerConnection.scanFile(this,
                new String[]{strImagePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, strDesc);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(Intent.createChooser(shareIntent, "Share Image"));

                    }
                });
    }

    /**
     * super is never called, so back does not leave this screen by itself; it shows name_dialoge
     * relabelled HOME and MY CREATION, and cancelling it keeps the user here.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(ShareActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.name_dialoge);
        TextView tvtitle = dialog.findViewById(R.id.title);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        tvtitle.setText("GO To ?");
        yes.setText("HOME");
        no.setText("MY CREATION");
        LinearLayout lout_rate_us = dialog.findViewById(R.id.lout_rate_us);
        LinearLayout lout_exit = dialog.findViewById(R.id.lout_exit);
        RecyclerView recyclerView = dialog.findViewById(R.id.AdsList);
        recyclerView.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        // Same ad-grid fetch as in the delete dialog: empty on no connection, null body, other
        // status or failure.
        boolean isconnected = ConnectionUtils.isConnected(dialog.getContext());
        if (isconnected) {

            try {
                Ads_Client.getClient().create(Ads_Interface.class)
                        .getGridAd(Ads_Confige.ApiKey, Ads_Confige.Ads_Id)
                        .enqueue(new Callback<Grid_AdModel>() {
                            @Override
                            public void onResponse(Call<Grid_AdModel> call, Response<Grid_AdModel> response) {
                                if (response.body() == null) return;
                                int status = response.body().getSuccess();
                                if (status == 1 && response.body().getCategorydata() != null) {
                                    adsAdepter = new Ads_Adepter(dialog.getContext(), response.body().getCategorydata());
                                    recyclerView.setAdapter(adsAdepter);
                                }


                            }

                            @Override
                            public void onFailure(Call<Grid_AdModel> call, Throwable t) {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // HOME starts StartActivity as a plain new instance without task flags, then finishes this
        // screen after about 1.5 s.
        lout_rate_us.setOnClickListener(v1 -> {
            progressDialog.show();
            timer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent(ShareActivity.this, StartActivity.class);
                    startActivity(intent);
                    common_intettitiad.showFIntettitial(ShareActivity.this);
                    progressDialog.dismiss();
                    finish();
                }
            }.start();
            dialog.cancel();
        });
        // MY CREATION follows the same 1.5 s sequence, but opens MyCreationActivity.
        lout_exit.setOnClickListener(view -> {
            progressDialog.show();
            timer = new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent(ShareActivity.this, MyCreationActivity.class);
                    startActivity(intent);
                    common_intettitiad.showFIntettitial(ShareActivity.this);
                    progressDialog.dismiss();
                    finish();
                }
            }.start();
            dialog.cancel();

        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer still pending at destruction would otherwise go on to start activities and
        // dismiss dialogs for a finished screen; only the last stored timer is cancelled.
        if (timer != null) timer.cancel();
    }
}
