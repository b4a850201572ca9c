/*
 * Each test starts the ads server on a free port, points Ads_Confige at it, and opens the Start
 * dialog with storage already granted. It then polls the main looper until the grid's adapter
 * appears or two seconds pass. The static config is captured in fields when the test object is
 * built and restored after each test, since statics outlive a test.
 */
package com.vallenia.collection.zone.birthday_cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.vallenia.collection.zone.birthday_cake.Asd_Api.Ads_Confige;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import adsserver.AdsServer;

/** The ads grid of the Start dialog, filled from the stand-in ads server. */
@RunWith(RobolectricTestRunner.class)
public class AdsGridTest {
    private final String baseUrl = Ads_Confige.BASE_URL;
    private final String apiKey = Ads_Confige.ApiKey;
    private HttpServer server;
    private StartActivity activity;
    private Dialog dialog;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back on the next line.
        server = AdsServer.start(Paths.get("stubs/ads-server"), 0);
        Ads_Confige.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        Ads_Confige.BASE_URL = baseUrl;
        Ads_Confige.ApiKey = apiKey;
    }

    private RecyclerView openStartDialog() {
        activity = Robolectric.setupActivity(StartActivity.class);
        // Granting first makes the start button open the dialog instead of asking for permission.
        shadowOf(activity.getApplication()).grantPermissions(StartActivity.permission);
        activity.findViewById(R.id.rel_start).performClick();
        dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.AdsList);
    }

    /** Gives the server's answer up to two seconds to reach the main thread. */
    private static void awaitAnswer(RecyclerView grid) throws InterruptedException {
        // Forty rounds of 50 ms make the two seconds; each round runs whatever the network thread
        // has posted to the paused main looper.
        for (int i = 0; i < 40 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gridListsTheServersAppsAndATapOpensTheStorePage() throws Exception {
        RecyclerView grid = openStartDialog();
        // Half a second is ample for the reply to come back, so a null adapter here shows that
        // delivery waits for the looper.
        Thread.sleep(500);
        // The answer waits for the main thread, where the grid's views live.
        assertNull(grid.getAdapter());
        awaitAnswer(grid);
        // One more idle lets the RecyclerView lay out its rows, so there are children to count.
        shadowOf(Looper.getMainLooper()).idle();
        // The server lists three apps; the second row is checked by name and tapped.
        assertEquals(3, grid.getChildCount());
        assertEquals("Greeting Cards", ((TextView) grid.getChildAt(1).findViewById(R.id.ad_name)).getText().toString());
        grid.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.greetingcards",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void refusedKeyLeavesTheGridEmptyAndTheDialogWorking() throws Exception {
        // With a wrong key the server refuses, and the grid must stay without an adapter.
        Ads_Confige.ApiKey = "not-the-key";
        RecyclerView grid = openStartDialog();
        awaitAnswer(grid);
        assertNull(grid.getAdapter());
        dialog.findViewById(R.id.lout_exit).performClick();
        // The frames screen opens two seconds after the dialog's button, the same delay
        // StartActivityTest checks.
        StartActivityTest.waitFor(2000);
        assertEquals(GridView_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
