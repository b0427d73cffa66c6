/*
 * Tests the send-score dialog against a local LeaderboardServer that listens on the port of the
 * app's leaderboard_url string, so the app posts to its configured address unchanged. Each send
 * opens the dialog with a key, fills the name and country fields and clicks send. It then checks
 * that the dialog closed, the server's score count and the confirming toast. The server is started
 * before each test and stopped after it.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.daovanuong_fpt.nokiasnake.AppHarness;
import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.daovanuong_fpt.nokiasnake.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import leaderboard.LeaderboardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The send-score dialog posting to the leaderboard stand-in at the app's configured address. */
@RunWith(RobolectricTestRunner.class)
public class SendScoreTest {
    private MainActivity activity;
    private LeaderboardServer server;

    @Before
    public void start() throws Exception {
        activity = AppHarness.launch();
        // Only the port is taken from leaderboard_url.
        server = new LeaderboardServer(Uri.parse(activity.getString(R.string.leaderboard_url)).getPort());
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Dialog open(int key) {
        AppHarness.press(activity, key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void send(Dialog dialog, String name, String country, int expected) throws Exception {
        ((TextView) dialog.findViewById(R.id.inputName)).setText(name);
        ((TextView) dialog.findViewById(R.id.inputContry)).setText(country);
        dialog.findViewById(R.id.btn_gui_dialog).performClick();
        // The post finishes off the main thread, so the loop polls up to 100 times at 50 ms, about
        // five seconds, idling the looper so the dialog can close on the main thread.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // expected is the running total the server holds, not the count for this one send.
        assertEquals(expected, server.scores.size());
        assertEquals(activity.getString(R.string.score_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesAndAnEmptyNameIsRefused() {
        Dialog dialog = open(R.id.keySend);
        dialog.findViewById(R.id.btn_huy_dialog).performClick();
        assertFalse(dialog.isShowing());

        // Sending with an empty name sets an error on the name field and keeps the dialog open
        // without posting anything.
        dialog = open(R.id.keySend);
        dialog.findViewById(R.id.btn_gui_dialog).performClick();
        assertNotNull(((TextView) dialog.findViewById(R.id.inputName)).getError());
        assertTrue(dialog.isShowing());
        assertTrue(server.scores.isEmpty());
    }

    @Test
    public void twoSendsReachTheLeaderboardWithTheTopScore() throws Exception {
        activity.prefs.saveTopScore(12);
        send(open(R.id.keySend), "Ann", "VN", 1);
        // key6 opens the same dialog as keySend, and an empty country is still accepted.
        send(open(R.id.key6), "Bob", "", 2);

        // A GET on the same URL lists the stored scores one per line as name,country,score, and
        // both sends carry the saved top score 12.
        try (InputStream in = new URL(activity.getString(R.string.leaderboard_url)).openStream()) {
            List<String> listed = Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
            assertEquals(Arrays.asList("Ann,VN,12", "Bob,,12"), listed);
        }
    }
}
