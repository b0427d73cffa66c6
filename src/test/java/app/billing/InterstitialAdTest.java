/*
 * Robolectric tests for the interstitial ad shown between games from the game-over screen. Each
 * test first reaches a game-over with an ad loaded. It crashes one game, presses OK so the next
 * game starts at once and an ad is requested, then runs the main looper and crashes again. The
 * tests then check what OK and back do with that ad: showing it and running the pending action
 * once it closes, dropping it after a failed show, and skipping it for a pro player.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import adformats.FullScreenAd;
import com.daovanuong_fpt.nokiasnake.AppHarness;
import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.daovanuong_fpt.nokiasnake.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interstitial between games, from the game-over screen's OK and back keys. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private MainActivity activity;

    /**
     * Every test leaves a game running, so its timer is stopped to keep it from ticking after the
     * test.
     */
    @After
    public void stopTimer() {
        activity.gameTimer.cancel();
    }

    private static void idle() {
        // Runs the queued main-looper tasks, which is where the ad loads and closings take effect
        // in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the running game's timer and runs its ticks until it hits the wall. */
    private void crash() {
        // Cancelled first so that only the ticks run by hand move the snake.
        activity.gameTimer.cancel();
        for (int i = 0; i < 100 && activity.gameOverLayout.getVisibility() != View.VISIBLE; i++) {
            new SnakeTickTask(activity).run();
        }
        assertEquals(View.VISIBLE, activity.gameOverLayout.getVisibility());
    }

    private void assertPlaying() {
        assertEquals(View.VISIBLE, activity.surfaceView.getVisibility());
        assertEquals(View.GONE, activity.gameOverLayout.getVisibility());
        // A new game has its three starting cells.
        assertEquals(3, activity.snakeBody.size());
    }

    /**
     * Ends a game with OK while no ad is ready: the next game starts at once and an ad is
     * requested, ready once the main looper runs. Returns at that game's game-over screen.
     */
    private FullScreenAd gameOverWithAdReady() throws Exception {
        activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key1);
        crash();
        AppHarness.press(activity, R.id.keyOk);
        assertPlaying();
        assertEquals("again", activity.pendingAction);
        assertNull(activity.interstitialAd);
        // Stops the new game's timer so it does not tick on its own while the looper runs.
        activity.gameTimer.cancel();
        idle();
        assertNotNull(activity.interstitialAd);
        crash();
        return activity.interstitialAd;
    }

    @Test
    public void okPlaysAgainAtOnceWithoutAnAdAndAfterTheAdWhenOneIsReady() throws Exception {
        FullScreenAd ad = gameOverWithAdReady();
        AppHarness.press(activity, R.id.keyOk);
        assertEquals(View.GONE, activity.gameOverLayout.getVisibility());
        assertEquals(View.GONE, activity.surfaceView.getVisibility());
        // The ad is still held while it shows, and the game waits for it to close.
        assertSame(ad, activity.interstitialAd);

        idle();
        assertPlaying();
        assertNull(activity.interstitialAd);
        idle();
        // No new ad is requested after one has been shown.
        assertNull("no new ad was asked for", activity.interstitialAd);
    }

    @Test
    public void backShowsTheAdAndItsDismissalLeavesTheMenu() throws Exception {
        gameOverWithAdReady();
        AppHarness.press(activity, R.id.keyBack);
        assertEquals(View.VISIBLE, MainActivity.menuLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.gameLayout.getVisibility());
        assertEquals("exit", activity.pendingAction);
        assertNotNull(activity.interstitialAd);
        View first = activity.findViewById(R.id.menu1);
        // Cleared so the later assert shows that closing the ad repainted the menu highlight.
        first.setBackgroundColor(0);

        idle();
        assertNull(activity.interstitialAd);
        assertEquals(activity.getColor(R.color.ink), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(View.VISIBLE, MainActivity.menuLayout.getVisibility());
        assertEquals(View.GONE, activity.surfaceView.getVisibility());
    }

    @Test
    public void aFailedShowClearsTheAdAndRunsNothing() throws Exception {
        gameOverWithAdReady();
        // Finishing the activity makes the ad's show fail.
        activity.finish();
        AppHarness.press(activity, R.id.keyOk);
        idle();
        assertNull(activity.interstitialAd);
        assertEquals(View.GONE, activity.surfaceView.getVisibility());
        assertEquals(View.GONE, activity.gameOverLayout.getVisibility());
        idle();
        assertNull("no new ad was asked for", activity.interstitialAd);
    }

    @Test
    public void aProPlayerGetsNoAd() throws Exception {
        FullScreenAd ad = gameOverWithAdReady();
        ((SharedPreferences.Editor) activity.prefs.second).putBoolean("pro", true).apply();
        AppHarness.press(activity, R.id.keyOk);
        assertPlaying();
        idle();
        // The ready ad stays unused.
        assertSame("the ready ad is not shown", ad, activity.interstitialAd);

        crash();
        AppHarness.press(activity, R.id.keyBack);
        assertEquals(View.VISIBLE, MainActivity.menuLayout.getVisibility());
        idle();
        assertSame(ad, activity.interstitialAd);
    }
}
