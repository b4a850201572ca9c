/*
 * Drives the home screen through Robolectric: the ad slots after load, the start button's
 * permission and network checks, the permission-result handling, the store links, My creations and
 * the exit dialog. Delayed work runs by advancing the main looper's clock with waitFor, which the
 * other test classes share. setNetwork swaps the connectivity shadow's info for one network type,
 * and each test gets a fresh activity from startHome.
 */
package com.vallenia.collection.zone.birthday_cake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;

    @Before
    public void startHome() {
        // setupActivity takes the activity through create, start, resume and visible, so the home
        // screen is complete when each test begins.
        activity = Robolectric.setupActivity(StartActivity.class);
    }

    static void waitFor(long millis) {
        // idleFor moves the looper's clock forward and runs every post due by then, so a
        // two-second delay passes instantly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void setNetwork(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The info is always marked available, with only its connected state varying; the other
        // network type keeps whatever was last set.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void homeStartsAdsAndShowsFourButtons() {
        for (int id : new int[]{R.id.rel_start, R.id.rel_rateus, R.id.rel_more, R.id.rel_my}) {
            assertNotNull(activity.findViewById(id));
        }
        // The Facebook stand-ins answer "no fill", so each slot falls back to Google's.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.facebook_native_lay1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.google_native_lay1).getVisibility());
    }

    @Test
    public void startAsksForStorageThenOpensTheFramesFromTheDialog() {
        activity.findViewById(R.id.rel_start).performClick();
        // Without the permission the click only asks for it; Robolectric records that request as a
        // started activity.
        assertArrayEquals(StartActivity.permissionList, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).grantPermissions(StartActivity.permission);
        activity.findViewById(R.id.rel_start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lout_exit).performClick();
        // At one second nothing has started; at two the frames screen has, and the dialog is gone.
        waitFor(1000);
        assertNull(nextStarted());
        waitFor(1000);
        assertEquals(GridView_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startOfflineShowsOnlyTheToast() {
        shadowOf(activity.getApplication()).grantPermissions(StartActivity.permission);
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        activity.findViewById(R.id.rel_start).performClick();
        // Offline, the click only toasts, and no dialog opens even with the permission granted.
        assertEquals("Please your Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void isConnectedWithWifiOrMobileOnly() {
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        // Wifi alone or mobile alone counts as connected; both down does not.
        assertTrue(ConnectionUtils.isConnected(activity));
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        assertFalse(ConnectionUtils.isConnected(activity));
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(ConnectionUtils.isConnected(activity));
    }

    @Test
    public void onlyARefusalShowsThePermissionDialog() {
        String[] permissions = StartActivity.permissionList;
        // An empty result, as when the request is cancelled, and a result whose first entry is
        // granted both pass silently; only the first entry decides.
        activity.onRequestPermissionsResult(107, permissions, new int[0]);
        activity.onRequestPermissionsResult(107, permissions, new int[]{PackageManager.PERMISSION_GRANTED, -1, -1});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A plain refusal: ask again in the app.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(StartActivity.permission, true);
        activity.onRequestPermissionsResult(107, permissions, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_storage_save), shadowOf(dialog).getMessage());
        // The positive button asks again for the full list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // waitFor(0) runs what the click posted without moving the clock.
        waitFor(0);
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // After "don't ask again", only the app's settings page is left.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(StartActivity.permission, false);
        activity.onRequestPermissionsResult(107, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_storage_save_settings), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(0);
        // The settings page is started for a result, and its package uri selects this app's page.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void rateUsOpensTheStoreOrItsWebPageAndMoreAppsTheDeveloperPage() {
        activity.findViewById(R.id.rel_rateus).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());

        // No store app: the web page of the store.
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // From here a start fails unless some activity resolves the intent; only the web page gets
        // one, so the market link throws and the fallback runs.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        activity.findViewById(R.id.rel_rateus).performClick();
        assertEquals(web, nextStarted().getDataString());

        // Turned off again so the more-apps link starts without a resolver.
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.findViewById(R.id.rel_more).performClick();
        // Only the start of the developer page is fixed; the id after it is not checked.
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void myCreationsOpensAfterTwoSeconds() {
        activity.findViewById(R.id.rel_my).performClick();
        // Like the start dialog's button, My creations opens after a two-second delay.
        waitFor(1000);
        assertNull(nextStarted());
        waitFor(1000);
        assertEquals(MyCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialog() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("RATE US", ((TextView) dialog.findViewById(R.id.yes)).getText().toString());
        dialog.findViewById(R.id.lout_rate_us).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
        // Rate us left the dialog open, so cancel is what closes it here.
        dialog.cancel();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_exit).performClick();
        // finishAffinity marks this activity as finishing.
        assertTrue(activity.isFinishing());
    }
}
