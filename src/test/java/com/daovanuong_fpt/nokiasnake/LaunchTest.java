/*
 * Launches the app through AppHarness and checks the menu highlight by reading each entry's
 * ColorDrawable background color, where no background counts as 0.
 */
package com.daovanuong_fpt.nokiasnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's launcher opens the menu with entry 1 highlighted; down moves the highlight. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static int background(MainActivity activity, int id) {
        ColorDrawable drawable = (ColorDrawable) activity.findViewById(id).getBackground();
        // The cast relies on any background being a ColorDrawable, and a missing one reads as 0,
        // the same as an entry without the highlight.
        return drawable == null ? 0 : drawable.getColor();
    }

    @Test
    public void opensOnTheMenuAndTheDownKeyMovesTheHighlight() throws Exception {
        MainActivity activity = AppHarness.launch();
        // menuLayout and gameLayout are static fields on MainActivity, so they are read without
        // the instance.
        assertEquals(View.VISIBLE, MainActivity.menuLayout.getVisibility());
        assertNotEquals(View.VISIBLE, MainActivity.gameLayout.getVisibility());
        int highlight = activity.getColor(R.color.ink);
        assertEquals(highlight, background(activity, R.id.menu1));
        assertEquals(0, background(activity, R.id.menu2));

        AppHarness.press(activity, R.id.keyDown);
        // Down moves menuSelection from 1 to 2 and moves the ink color from entry 1 to entry 2.
        assertEquals(2, activity.menuSelection);
        assertEquals(0, background(activity, R.id.menu1));
        assertEquals(highlight, background(activity, R.id.menu2));
    }
}
