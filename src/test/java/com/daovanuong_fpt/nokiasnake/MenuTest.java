/*
 * Drives MainActivity's menu with keypad presses through AppHarness. It checks selection, level,
 * sound, top score, exit and pause through the activity's fields, view visibility and saved
 * preferences. Pro is switched by writing the pro flag through the editor kept in prefs.second,
 * and the saved level is read back from the SharedPreferences in prefs.first.
 */
package com.daovanuong_fpt.nokiasnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu, its sub-screens and the pause screen, from the keypad. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static void press(MainActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            AppHarness.press(activity, id);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void upAndDownStopAtTheEndsAndProHidesEntryEight() throws Exception {
        MainActivity activity = AppHarness.launch();
        // Up at entry 1 stays at 1.
        press(activity, R.id.keyUp, 1);
        assertEquals(1, activity.menuSelection);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.second;
        // apply changes the in-memory preferences at once, so the next press already sees the new
        // flag.
        editor.putBoolean("pro", true).apply();
        // With pro set, nine downs stop at 7 and entry 8 is hidden. After pro is cleared, two more
        // downs reach 8 and show it, so the bottom end follows the pro flag at each press.
        press(activity, R.id.keyDown, 9);
        assertEquals(7, activity.menuSelection);
        assertEquals(View.GONE, activity.findViewById(R.id.menu8).getVisibility());

        editor.putBoolean("pro", false).apply();
        press(activity, R.id.keyDown, 2);
        assertEquals(8, activity.menuSelection);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu8).getVisibility());
    }

    @Test
    public void theLevelScreenChangesAndSavesTheLevelWithinItsEnds() throws Exception {
        MainActivity activity = AppHarness.launch();
        // key3 opens the level screen, hiding the menu buttons and showing the extra panel.
        press(activity, R.id.key3, 1);
        assertEquals(View.VISIBLE, activity.levelLayout.getVisibility());
        assertEquals(View.GONE, activity.menuButtons.getVisibility());
        assertEquals(View.VISIBLE, activity.menuExtra.getVisibility());

        // Seven rights end at 7 and a further up stays at 7, so 7 is the top. The level is saved
        // under Level as it changes.
        press(activity, R.id.keyRight, 7);
        assertEquals(7, activity.level);
        press(activity, R.id.keyUp, 1);
        assertEquals(7, activity.level);
        assertEquals(7, ((SharedPreferences) activity.prefs.first).getInt("Level", 0));
        assertTrue(activity.findViewById(R.id.level7).getBackground() != null);
        // One left and seven downs end at 1, the low end, and the saved Level follows.
        press(activity, R.id.keyLeft, 1);
        press(activity, R.id.keyDown, 7);
        assertEquals(1, activity.level);
        assertEquals(1, ((SharedPreferences) activity.prefs.first).getInt("Level", 0));

        // Ok closes the level screen and brings back the menu buttons.
        press(activity, R.id.keyOk, 1);
        assertEquals(View.GONE, activity.levelLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.menuButtons.getVisibility());
        assertEquals(View.GONE, activity.menuExtra.getVisibility());
    }

    @Test
    public void soundTopScoreAndExitEntries() throws Exception {
        MainActivity activity = AppHarness.launch();
        // key4 toggles audioOn and switches the entry's label to the sound-off text.
        press(activity, R.id.key4, 1);
        assertFalse(activity.audioOn);
        assertEquals(activity.getString(R.string.menu_sound_off), text(activity, R.id.menu4));
        press(activity, R.id.key4, 1);
        assertTrue(activity.audioOn);

        activity.prefs.saveTopScore(42);
        press(activity, R.id.key5, 1);
        assertEquals(View.VISIBLE, activity.confirmLayout.getVisibility());
        // The top score text is shown in confirmLayout, which is read here as a TextView.
        assertEquals(activity.getString(R.string.top_score, 42), text(activity, R.id.confirmLayout));
        press(activity, R.id.keyBack, 1);
        assertEquals(View.GONE, activity.confirmLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.menuButtons.getVisibility());

        press(activity, R.id.key7, 1);
        assertEquals(activity.getString(R.string.exit_question), text(activity, R.id.confirmLayout));
        assertFalse(activity.isFinishing());
        // Ok on the exit question finishes the activity.
        press(activity, R.id.keyOk, 1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausingARunningGameShowsThePauseScreenAndOkKeepsTheTopScore() throws Exception {
        ActivityController<MainActivity> controller = AppHarness.launchController();
        MainActivity activity = controller.get();
        // key1 starts a game, and score is set directly so the pause has a score to keep.
        press(activity, R.id.key1, 1);
        activity.score = 3;
        controller.pause();
        assertEquals(View.VISIBLE, activity.pauseLayout.getVisibility());
        // A cancelled java.util.Timer refuses new tasks with IllegalStateException, so this shows
        // that pausing cancelled gameTimer.
        assertThrows(IllegalStateException.class, () -> activity.gameTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));

        // Ok on the pause screen returns to the menu, hides the game and keeps 3 as the top score.
        press(activity, R.id.keyOk, 1);
        assertEquals(View.VISIBLE, MainActivity.menuLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.gameLayout.getVisibility());
        assertEquals(3, activity.prefs.getTopScore());
        assertEquals(View.GONE, activity.pauseLayout.getVisibility());
    }
}
