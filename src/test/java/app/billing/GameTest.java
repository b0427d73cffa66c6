/*
 * Robolectric tests that start a game through AppHarness and run SnakeTickTask directly instead of
 * waiting for the timer, then check MainActivity's public state. Helpers put food or the bonus in
 * the head's path so that one tick eats it, or park the food so that ticks only move the snake.
 * The cases cover eating, a tick without a canvas, one turn per tick with no reversal, walls
 * ending a game, wrapping, and the bonus that follows ten foods.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.daovanuong_fpt.nokiasnake.AppHarness;
import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.daovanuong_fpt.nokiasnake.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game from the keypad, with the ticks run by hand on a surface the test gives. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private static SnakeCell head(MainActivity activity) {
        return (SnakeCell) activity.snakeBody.get(0);
    }

    private static void tick(MainActivity activity) {
        // A new task run on the test thread, so each call is exactly one tick.
        new SnakeTickTask(activity).run();
    }

    /** Where the head heading right goes next, wrapping past the right edge. */
    private static int ahead(MainActivity activity) {
        int x = head(activity).posX;
        // Follows the wrap rule: beyond width - cellSize the head comes back to cellSize,
        // otherwise it moves two cells. With width 400 and cellSize 26, x = 390 wraps to 26 and x
        // = 338 moves to 390.
        return x > activity.surfaceView.getWidth() - activity.cellSize ? activity.cellSize : x + 2 * activity.cellSize;
    }

    /** Puts food just ahead of the head and runs the tick that eats it. */
    private static void eatAhead(MainActivity activity) {
        activity.foodX = ahead(activity);
        activity.foodY = head(activity).posY;
        tick(activity);
    }

    /** Moves the food off the grid, so the snake eats nothing more. */
    private static void parkFood(MainActivity activity) {
        // The same off-grid value that MainActivity starts with.
        activity.foodX = -10;
        activity.foodY = -10;
    }

    @Test
    public void foodInThePathIsEaten() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key1);
        assertEquals("right", activity.direction);
        assertEquals(3, activity.snakeBody.size());
        int x = head(activity).posX;

        eatAhead(activity);
        assertEquals(x + 2 * activity.cellSize, head(activity).posX);
        assertEquals("0001", activity.scoreTV.getText().toString());
        assertEquals(4, activity.snakeBody.size());
        assertTrue(activity.foodPlaced);
        // placeFood ran again after eating and put the new food on a positive cell that is not the
        // head's.
        assertTrue(activity.foodX > 0 && activity.foodY > 0);
        assertFalse(activity.foodX == head(activity).posX && activity.foodY == head(activity).posY);
    }

    @Test
    public void aTickWithoutACanvasStillMovesAndEats() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key1);
        // The tick must still move the snake and score when there is no canvas to draw on.
        AppHarness.dropCanvas(activity);
        int x = head(activity).posX;

        eatAhead(activity);
        assertEquals(x + 2 * activity.cellSize, head(activity).posX);
        assertEquals("0001", activity.scoreTV.getText().toString());
        // canTurn opens again after the tick even though nothing was drawn.
        assertTrue(activity.canTurn);
    }

    @Test
    public void arrowKeysTurnOncePerTickAndNeverReverse() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key1);
        int x = head(activity).posX;
        int y = head(activity).posY;

        // Down and then left within one tick: only down is taken, leaving one corner at the head's
        // spot.
        AppHarness.press(activity, R.id.keyDown);
        AppHarness.press(activity, R.id.keyLeft);
        assertEquals("botton", activity.direction);
        assertEquals(1, activity.cornerTiles.size());
        CornerTile corner = (CornerTile) activity.cornerTiles.get(0);
        assertEquals("rightbotton", corner.direction);
        assertEquals(x, corner.posX);
        assertEquals(y, corner.posY);

        tick(activity);
        assertEquals(y + 2 * activity.cellSize, head(activity).posY);
        // Up is the reverse of "botton" and is ignored even after a tick.
        AppHarness.press(activity, R.id.keyUp);
        assertEquals("botton", activity.direction);
        assertEquals(1, activity.cornerTiles.size());

        tick(activity);
        AppHarness.press(activity, R.id.keyRight);
        assertEquals("right", activity.direction);
        // The second corner joins the old and new directions in that order.
        assertEquals("bottonright", ((CornerTile) activity.cornerTiles.get(1)).direction);
    }

    @Test
    public void aWallEndsAWallsGameAndKeepsTheTopScore() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key1);
        eatAhead(activity);
        parkFood(activity);
        // Capped at 100 ticks, so a wall that is never hit fails the assert instead of looping.
        for (int i = 0; i < 100 && activity.gameOverLayout.getVisibility() != View.VISIBLE; i++) {
            tick(activity);
        }
        assertEquals(View.VISIBLE, activity.gameOverLayout.getVisibility());
        assertTrue(activity.isOutOfBounds(head(activity).posX, head(activity).posY));
        assertTrue(activity.failSound.isPlaying());
        // The score of 1 from the single food becomes the top score.
        assertEquals(1, activity.prefs.getTopScore());
    }

    @Test
    public void theHeadWrapsInAWrapGame() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key2);
        int last = head(activity).posX;
        // Stops at the first tick whose x is smaller, which is the wrap; last holds the x just
        // before it.
        for (int i = 0; i < 100 && head(activity).posX >= last; i++) {
            last = head(activity).posX;
            tick(activity);
        }
        // The head reached the width or beyond before wrapping, then landed on cellSize.
        assertTrue(last >= activity.surfaceView.getWidth());
        assertEquals(activity.cellSize, head(activity).posX);
        assertNotEquals(View.VISIBLE, activity.gameOverLayout.getVisibility());
    }

    private static MainActivity gameWithBonus() throws Exception {
        MainActivity activity = AppHarness.launch();
        AppHarness.startGame(activity, R.id.key2);
        // Ten foods eaten, yet the countdown view is still not shown until later ticks.
        for (int i = 0; i < 10; i++) {
            eatAhead(activity);
        }
        assertNotEquals(View.VISIBLE, activity.countdownView.getVisibility());
        parkFood(activity);
        // A spot in line with any body cell is refused, and the next tick tries again
        for (int i = 0; i < 500 && !activity.bonusActive; i++) {
            tick(activity);
        }
        assertTrue(activity.bonusActive);
        assertEquals(View.VISIBLE, activity.countdownView.getVisibility());
        return activity;
    }

    @Test
    public void theBonusAfterTenFoodsAddsFiveWhenEaten() throws Exception {
        MainActivity activity = gameWithBonus();
        activity.bonusX = ahead(activity);
        activity.bonusY = head(activity).posY;
        tick(activity);
        // Ten foods at 1 point each plus 5 for the bonus gives 0015.
        assertEquals("0015", activity.scoreTV.getText().toString());
        assertFalse(activity.bonusActive);
        assertEquals(View.GONE, activity.countdownView.getVisibility());
    }

    @Test
    public void theBonusGoesWhenItsCountdownRunsOut() throws Exception {
        MainActivity activity = gameWithBonus();
        // Six seconds of main-looper time are enough for the bonus countdown to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(activity.bonusActive);
        // The cleared bonus is parked at -10 again.
        assertEquals(-10, activity.bonusX);
        assertEquals(View.GONE, activity.countdownView.getVisibility());
    }
}
