/*
 * Acts as the home screen: it initialises the Google Mobile Ads and StartApp SDKs, loads banner,
 * native and interstitial ads, and routes taps to GridView_Activity, MyCreationActivity, the store
 * rating page and the developer's store page. Starting needs storage permission and a network
 * connection, then shows a dialog with a native ad and a server-fed ad grid before
 * GridView_Activity opens. Timed transitions use progressDialog plus a CountDownTimer held in the
 * shared timer field, with showFIntettitial called in onFinish. Back presses go to Exit.Ratus
 * instead of closing the activity.
 */
package com.vallenia.collection.zone.birthday_cake;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_Bannerad;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_Intettitiad;
import com.vallenia.collection.zone.birthday_cake.Ads.Common_nativeads;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Adepter;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Client;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Confige;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Interface;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Exit;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Grid_AdModel;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActivity extends Activity {
    RelativeLayout rel_start, rel_rateus, rel_more, rel_my;
    Exit exit;
    /**
     * Lets the AlertDialog listener in alertPermission pass the activity, since this inside that
     * anonymous class refers to the listener.
     */
    Activity activity = StartActivity.this;
    Common_nativeads common_nativeads;
    private ProgressDialog progressDialog;
    private CountDownTimer timer;
    Common_Intettitiad common_intettitiad;
    private Ads_Adepter adsAdepter;
    /**
     * Only this permission decides whether checkPermission passes; permissionList is what gets
     * requested.
     */
    public static String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0], which belongs to the first
     * entry, WRITE_EXTERNAL_STORAGE.
     */
    public static String[] permissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    Common_Bannerad common_bannerad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        rel_start = findViewById(R.id.rel_start);
        rel_rateus = findViewById(R.id.rel_rateus);
        rel_more = findViewById(R.id.rel_more);
        rel_my = findViewById(R.id.rel_my);

        // The completion listener is empty, so nothing waits for initialisation; the ad loads
        // below start regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        StartAppSDK.init(this,getString(R.string.StartAPP_ID), false);


        common_bannerad = new Common_Bannerad();
        NativeAdLayout fb_bannerad_lay = findViewById(R.id.banner_container1);
        AdView ga_bannerad_lay=findViewById(R.id.adView1);
        common_bannerad.loadbannerad(StartActivity.this, fb_bannerad_lay, getString(R.string.Fb_START_ACTIVITY_NATIVE_BANNER),ga_bannerad_lay);

        common_nativeads = new Common_nativeads();
        NativeAdLayout fb_native_lay = findViewById(R.id.facebook_native_lay1);
        LinearLayout gMob_native = findViewById(R.id.google_native_lay1);
        common_nativeads.loadnative(StartActivity.this, fb_native_lay, gMob_native, getString(R.string.Fb_START_ACTIVITY_NATIVE));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Show Ads.....");
        common_intettitiad = new Common_Intettitiad();
        common_intettitiad.Fbintertitial(StartActivity.this, getString(R.string.Fb_START_ACTIVITY_INTERTITIAL));
        common_intettitiad.GIntertitial(StartActivity.this);
        common_intettitiad.loadGIntettitial();
        // Built once here and used only by onBackPressed.
        exit = new Exit(StartActivity.this);

        rel_start.setOnClickListener(view -> {
            // When checkPermission returns false it has just launched the system request and this
            // tap ends; the user must tap again after granting.
            if (checkPermission()) {
                if (ConnectionUtils.isConnected(StartActivity.this)) {
                    final Dialog dialog = new Dialog(StartActivity.this, android.R.style.Theme_Light);
                    dialog.setCancelable(true);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_dialoge);
                    NativeAdLayout fb_native_lay01 = dialog.findViewById(R.id.facebook_native_lay01);
                    LinearLayout gMob_native01 = dialog.findViewById(R.id.google_native_lay01);
                    // The field is replaced by a fresh instance for the dialog's own containers,
                    // so it no longer refers to the one that loaded the screen's native ad.
                    common_nativeads = new Common_nativeads();
                    common_nativeads.loadnative(StartActivity.this, fb_native_lay01, gMob_native01, getString(R.string.FB_NATIVE_StartingActivity));

                    LinearLayout lout_exit = dialog.findViewById(R.id.lout_exit);
                    RecyclerView recyclerView = dialog.findViewById(R.id.AdsList);
                    recyclerView.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
                    // Checked again with the dialog's context, which differs from the check above
                    // only if connectivity changed in between.
                    boolean isconnected = ConnectionUtils.isConnected(dialog.getContext());
                    if (isconnected) {

                        try {
                            Ads_Client.getClient().create(Ads_Interface.class)
                                    .getGridAd(Ads_Confige.ApiKey, Ads_Confige.Ads_Id)
                                    .enqueue(new Callback<Grid_AdModel>() {
                                        @Override
                                        public void onResponse(Call<Grid_AdModel> call, Response<Grid_AdModel> response) {
                                            // A null body, as Retrofit gives for non-2xx
                                            // responses, leaves the grid empty.
                                            if (response.body() == null) return;
                                            int status = response.body().getSuccess();
                                            // Only success == 1 with non-null category data fills
                                            // the three-column grid.
                                            if (status == 1 && response.body().getCategorydata() != null) {
                                                adsAdepter = new Ads_Adepter(dialog.getContext(), response.body().getCategorydata());
                                                recyclerView.setAdapter(adsAdepter);
                                            }


                                        }

                                        // Failures are ignored; the dialog stays usable without
                                        // the grid.
                                        @Override
                                        public void onFailure(Call<Grid_AdModel> call, Throwable t) {

                                        }
                                    });
                        } catch (Exception e) {
                            // Exceptions while building the call are only logged, so the dialog
                            // still shows.
                            e.printStackTrace();
                        }
                    }

                    lout_exit.setOnClickListener(view1 -> {

                        progressDialog.show();

                        // The dialog is cancelled only in onFinish, so it stays under
                        // progressDialog for the whole 2 s wait.
                        timer = new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {


                            }

                            @Override
                            public void onFinish() {
                                // StartActivity is not finished, so back from GridView_Activity
                                // returns here.
                                Intent intent = new Intent(StartActivity.this, GridView_Activity.class);
                                startActivity(intent);
                                common_intettitiad.showFIntettitial(StartActivity.this);
                                progressDialog.dismiss();
                                dialog.cancel();
                            }
                        }.start();


                    });
                    dialog.show();
                } else {
                    // Reached only when permission is already granted but there is no connection.
                    Toast.makeText(StartActivity.this, "Please your Internet Connection..", Toast.LENGTH_LONG).show();
                }
            }
        });


        rel_rateus.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            // NO_HISTORY keeps the store out of the back stack once left, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a separate task; the web fallback below is started without
            // these flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

            }

        });
        rel_more.setOnClickListener(view -> {
            // Opens the developer page by web URL only, with no market: attempt and no
            // ActivityNotFoundException handling.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));


        });


        rel_my.setOnClickListener(view -> {

            progressDialog.show();

            // After 2 s MyCreationActivity opens and this activity stays in the back stack, since
            // finish is not called.
            timer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent(StartActivity.this, MyCreationActivity.class);
                    startActivity(intent);
                    common_intettitiad.showFIntettitial(StartActivity.this);
                    progressDialog.dismiss();

                }
            }.start();
        });
    }

    /**
     * Both of these lifecycle overrides only forward to super.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the last stored timer, so a pending transition cannot start an activity
        // after destruction.
        if (timer != null) timer.cancel();
    }


    /**
     * Returns true only if WRITE_EXTERNAL_STORAGE is already granted; otherwise it asks for all
     * three permissions under request code 107 and returns false at once, before the user answers.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            ActivityCompat.requestPermissions(this, permissionList, 107);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked and only the first result is read; an empty array, as after
        // an interrupted request, does nothing, and a grant takes no action here.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            alertPermission();
        }
    }

    public void alertPermission() {
        // True when the user refused but can still be asked, so the positive button requests
        // again; false after a permanent refusal, when only the settings route is left.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle(getString(R.string.permission_denied));
            alertBuilder.setMessage(getString(R.string.permission_storage_save));
            alertBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, permissionList, 107);
                }
            });
            alertBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertBuilder.show();

        } else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle(getString(R.string.permission_denied));
            alertBuilder.setMessage(getString(R.string.permission_storage_save_settings));

            alertBuilder.setPositiveButton(getString(R.string.goToSettings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Targets this app's page in system settings through a package: URI built from
                    // its own package name.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 107);
                }
            });
            // A null listener just closes the dialog.
            alertBuilder.setNegativeButton(getString(R.string.cancel), null);
            alertBuilder.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not close this activity by itself; what
        // happens is left to exit.Ratus().
        exit.Ratus();
    }

}
