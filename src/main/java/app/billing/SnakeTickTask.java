/*
 * Advances the snake game by one step each time the game timer fires, then redraws the board. It
 * first ends the run on a wall hit in game type 1, or when the head shares a spot with body index
 * 3 or later. It then places food if needed and tries to place a bonus while eatStreak is 10 to
 * 19. With a ready surface it moves the head two cellSize units along direction (wrapping in game
 * type 2), shifts each body cell into the old place of the one ahead, scores food and bonus hits,
 * and draws the board on the SurfaceHolder canvas. All game state lives on MainActivity and is
 * shared with its other methods and with tasks posted to the UI thread.
 */
package app.billing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.HapticFeedbackConstants;

import common.UiMessageTask;

import com.daovanuong_fpt.nokiasnake.MainActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.TimerTask;

/**
 * Runs on the java.util.Timer thread that schedules it, so work meant for the UI thread is posted
 * through runOnUiThread, while the canvas is locked and drawn directly here.
 */
public final class SnakeTickTask extends TimerTask {
    /**
     * The task keeps no state of its own between runs; every value it reads or changes is on this
     * activity.
     */
    public final MainActivity activity;

    public SnakeTickTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Local alias of the list, whose cells are changed in place; it must hold at least the
        // head, since get(0) is read without a size check.
        ArrayList snakeBody = activity.snakeBody;
        // Read once here for the wall check only; the move code further down reads
        // activity.gameType again.
        int gameType = activity.gameType;
        boolean crashed = false;
        // The head tested is where the previous tick left it, before this tick's move; game type 2
        // never ends on position.
        if (gameType == 1 && activity.isOutOfBounds(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY)) {
            crashed = true;
        }
        // Kiem tra dau ran cham vao than (tu dot thu 3 tro di)
        int count = 3;
        // Runs only when the body has four or more cells, comparing the head with index 3 up to
        // the last index and stopping at the first equal spot; e.g. with size 6 it checks 3, 4 and
        // 5, while cells 1 and 2 are never compared.
        if (count < snakeBody.size()) {
            while (true) {
                if (((SnakeCell) snakeBody.get(0)).posX == ((SnakeCell) snakeBody.get(count)).posX && ((SnakeCell) snakeBody.get(0)).posY == ((SnakeCell) snakeBody.get(count)).posY) {
                    crashed = true;
                    break;
                } else if (count == snakeBody.size() - 1) {
                    break;
                } else {
                    count++;
                }
            }
        }
        // A crash stops the game timer and hands message 7 to the UI thread. Returning here skips
        // the move and the redraw, and leaves canTurn unset for this tick.
        if (crashed) {
            // cancel does not interrupt this run; it ends at the return below, and no later runs
            // of the timer happen.
            activity.gameTimer.purge();
            activity.gameTimer.cancel();
            // Everything that follows a crash is left to the task posted with code 7.
            activity.runOnUiThread(new UiMessageTask(7, this));
            return;
        }
        // Placement is retried on each tick while foodPlaced is false.
        if (!activity.foodPlaced) {
            activity.placeFood();
        }
        // Integer division makes this true for eatStreak 10 through 19: 14 / 10 is 1, while 9 and
        // 20 give 0 and 2. Once a spot is accepted, bonusActive keeps the bonus from being moved
        // again. eatStreak goes back to 0 when the bonus is eaten or when LockScreenTimer
        // finishes.
        if (activity.eatStreak / 10 == 1 && !activity.bonusActive) {
            // The playable area leaves out a cellSize*2 margin; e.g. a surface 200 wide with
            // cellSize 10 gives gameWidth 180. These stored sizes are also the ones the up and
            // left wraps below use.
            activity.gameWidth = activity.surfaceView.getWidth() - (activity.cellSize * 2);
            activity.gameHeight = activity.surfaceView.getHeight() - (activity.cellSize * 2);
            // The bound is the number of cells across the playable area, and nextInt needs it to
            // be positive, so the surface must span at least three cellSize units each way; with
            // gameWidth 180 and cellSize 10, randX is 0 to 17.
            int randX = new Random().nextInt(activity.gameWidth / activity.cellSize);
            int randY = new Random().nextInt(activity.gameHeight / activity.cellSize);
            // Rounding down to an even index keeps the spot on the two-cell grid that the snake
            // steps along.
            if (randX % 2 != 0) {
                randX--;
            }
            if (randY % 2 != 0) {
                randY--;
            }
            // An even index n maps to cellSize*(n+1), an odd multiple of cellSize; e.g. cellSize
            // 10 and randX 7 gives 6 and then xx 70, on the same grid as the wrap target cellSize.
            int xx = (activity.cellSize * randX) + activity.cellSize;
            int yy = (activity.cellSize * randY) + activity.cellSize;
            // The spot is accepted only if it shares neither x nor y with any body cell, nor with
            // the food. At the first cell that refuses it, the bonus is parked at -10,-10 with
            // bonusActive false, and this block runs again next tick.
            int i = 0;
            while (true) {
                if (i >= snakeBody.size()) {
                    break;
                } else if (xx != ((SnakeCell) snakeBody.get(i)).posX && yy != ((SnakeCell) snakeBody.get(i)).posY && xx != activity.foodX && yy != activity.foodY) {
                    activity.bonusX = xx;
                    activity.bonusY = yy;
                    activity.bonusActive = true;
                    i++;
                } else {
                    activity.bonusX = -10;
                    activity.bonusY = -10;
                    activity.bonusActive = false;
                    break;
                }
            }
            // Posted with code 2 on every tick this block runs, whether a spot was accepted or
            // not.
            activity.runOnUiThread(new ScoreTickTask(activity, 2));
        }
        // When the surface is not ready, nothing moves or draws this tick, but canTurn is still
        // set at the end.
        if (activity.surfaceReady) {
            // lockCanvas may return null, so each draw and the final unlockCanvasAndPost are
            // guarded; the move, scoring and frame toggle still happen without a canvas.
            Canvas canvas = activity.surfaceHolder.lockCanvas();
            if (canvas != null) {
                // CLEAR mode wipes every pixel to transparent whatever colour is passed, so each
                // tick redraws the whole board from nothing.
                canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
            }
            // With an empty direction the snake stands still, nothing is eaten, and the draw loop
            // below draws no head bitmap.
            if (!activity.direction.isEmpty()) {
                // tempX and tempY start as the head's old spot, which is handed to
                // recordStraightTile and then to body cell 1 in the shift.
                int tempX = ((SnakeCell) snakeBody.get(0)).posX;
                int tempY = ((SnakeCell) snakeBody.get(0)).posY;
                int dirIndex = -1;
                String dirName = activity.direction;

                // Direction strings map to 0 for "botton" (down), 1 for "top", 2 for "left" and 3
                // for "right"; any other string leaves -1 and the head is not moved.
                switch (dirName) {
                    case "botton":
                        dirIndex = 0;
                        break;
                    case "top":
                        dirIndex = 1;
                        break;
                    case "left":
                        dirIndex = 2;
                        break;
                    case "right":
                        dirIndex = 3;
                        break;
                }

                switch (dirIndex) {
                    case 0:
                        // Down in type 1 adds cellSize*2 without wrapping, so leaving the board is
                        // caught by the wall check on the next tick; a game type other than 1 or 2
                        // leaves the head in place.
                        if (activity.gameType == 1) {
                            ((SnakeCell) snakeBody.get(0)).posX = tempX;
                            ((SnakeCell) snakeBody.get(0)).posY = (activity.cellSize * 2) + tempY;
                        } else if (activity.gameType == 2) {
                            // Type 2 wraps only once the head is already past height - cellSize;
                            // with height 200 and cellSize 10, a head at 190 steps to 210 and
                            // wraps to 10 on the following tick.
                            if (((SnakeCell) snakeBody.get(0)).posY > activity.surfaceView.getHeight() - activity.cellSize) {
                                ((SnakeCell) snakeBody.get(0)).posY = activity.cellSize;
                            } else {
                                ((SnakeCell) snakeBody.get(0)).posY = activity.cellSize * 2 + tempY;
                            }
                            ((SnakeCell) snakeBody.get(0)).posX = tempX;
                        }
                        // Receives the spot the head just left, which body cell 1 fills in the
                        // shift below.
                        activity.recordStraightTile(tempX, tempY);
                        break;
                    case 1:
                        // Up in type 1 subtracts cellSize*2; type 2 wraps once the head is above
                        // cellSize.
                        if (activity.gameType == 1) {
                            ((SnakeCell) snakeBody.get(0)).posX = tempX;
                            ((SnakeCell) snakeBody.get(0)).posY = tempY - (activity.cellSize * 2);
                        } else if (activity.gameType == 2) {
                            if (((SnakeCell) snakeBody.get(0)).posY < activity.cellSize) {
                                // The wrap target uses gameHeight rounded down to an even cell
                                // count: with cellSize 10 and gameHeight 170, cx goes from 17 to
                                // 16 and posY becomes 30 + 160 = 190.
                                int cx = activity.gameHeight / activity.cellSize;
                                if (cx % 2 != 0) {
                                    cx--;
                                }
                                ((SnakeCell) snakeBody.get(0)).posY = (activity.cellSize * 3) + (activity.cellSize * cx);
                            } else {
                                ((SnakeCell) snakeBody.get(0)).posY = tempY - (activity.cellSize * 2);
                            }
                            ((SnakeCell) snakeBody.get(0)).posX = tempX;
                        }
                        activity.recordStraightTile(tempX, tempY);
                        break;
                    case 2:
                        // Left mirrors up on the x axis, with gameWidth in place of gameHeight for
                        // the wrap target.
                        if (activity.gameType == 1) {
                            ((SnakeCell) snakeBody.get(0)).posX = tempX - (activity.cellSize * 2);
                            ((SnakeCell) snakeBody.get(0)).posY = tempY;
                        } else if (activity.gameType == 2) {
                            if (((SnakeCell) snakeBody.get(0)).posX < activity.cellSize) {
                                int cx = activity.gameWidth / activity.cellSize;
                                if (cx % 2 != 0) {
                                    cx--;
                                }
                                ((SnakeCell) snakeBody.get(0)).posX = (activity.cellSize * 3) + (activity.cellSize * cx);
                            } else {
                                ((SnakeCell) snakeBody.get(0)).posX = tempX - (activity.cellSize * 2);
                            }
                            ((SnakeCell) snakeBody.get(0)).posY = tempY;
                        }
                        activity.recordStraightTile(tempX, tempY);
                        break;
                    case 3:
                        // Right mirrors down: type 2 wraps to cellSize once the head is already
                        // past width - cellSize.
                        if (activity.gameType == 1) {
                            ((SnakeCell) snakeBody.get(0)).posX = tempX + (activity.cellSize * 2);
                            ((SnakeCell) snakeBody.get(0)).posY = tempY;
                        } else if (activity.gameType == 2) {
                            if (((SnakeCell) snakeBody.get(0)).posX > activity.surfaceView.getWidth() - activity.cellSize) {
                                ((SnakeCell) snakeBody.get(0)).posX = activity.cellSize;
                            } else {
                                ((SnakeCell) snakeBody.get(0)).posX = (activity.cellSize * 2) + tempX;
                            }
                            ((SnakeCell) snakeBody.get(0)).posY = tempY;
                        }
                        activity.recordStraightTile(tempX, tempY);
                        break;
                }
                // Each cell takes the old spot of the cell ahead, carried in tempX and tempY; e.g.
                // head (50,30) to (70,30), cell 1 (30,30) to (50,30), cell 2 (10,30) to (30,30).
                // The last cell's old spot is dropped.
                for (int i = 1; i < snakeBody.size(); i++) {
                    int oldX = ((SnakeCell) snakeBody.get(i)).posX;
                    int oldY = ((SnakeCell) snakeBody.get(i)).posY;
                    ((SnakeCell) snakeBody.get(i)).posX = tempX;
                    ((SnakeCell) snakeBody.get(i)).posY = tempY;
                    tempX = oldX;
                    tempY = oldY;
                }
                Log.d("CheckAnMoi1", activity.foodX + " - " + activity.foodY);
                Log.d("CheckAnMoi2", ((SnakeCell) snakeBody.get(0)).posX + " - " + ((SnakeCell) snakeBody.get(0)).posY);
                // Food is matched against the head's new spot, after the move and the shift.
                if (((SnakeCell) snakeBody.get(0)).posX == activity.foodX && ((SnakeCell) snakeBody.get(0)).posY == activity.foodY) {
                    // The new (0,0) cell is last, so it counts as the tail for this tick's
                    // drawing; the next shift moves it onto the old tail's spot, which grows the
                    // snake by one cell.
                    snakeBody.add(new SnakeCell(0, 0));
                    final String headDirection = activity.direction;
                    byte b = -1;
                    switch (headDirection) {
                        case "botton":
                            b = 0;
                            break;
                        case "top":
                            b = 1;
                            break;
                        case "left":
                            b = 2;
                            break;
                        case "right":
                            b = 3;
                            break;
                    }
                    // With a canvas, the head is drawn here at once and drawn again by the main
                    // draw loop below.
                    if (canvas != null) switch (b) {
                        case 0:
                            canvas.drawBitmap(activity.headBottom, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                        case 1:
                            canvas.drawBitmap(activity.headTop, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                        case 2:
                            canvas.drawBitmap(activity.headLeft, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                        case 3:
                            canvas.drawBitmap(activity.headRight, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                    }
                    // -10 parks the food off the grid before placeFood picks a new spot.
                    activity.foodX = -10;
                    activity.foodY = -10;
                    // Each food adds 1 to both score and eatStreak; the tenth since the last reset
                    // starts bonus placement on the next tick.
                    activity.score++;
                    activity.eatStreak++;
                    activity.placeFood();
                    // Code 0 marks a food hit; the bonus hit below posts code 1.
                    activity.runOnUiThread(new ScoreTickTask(activity, 0));
                    activity.scoreTV.setHapticFeedbackEnabled(true);
                    activity.scoreTV.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
                // Eating the bonus adds 5 and resets eatStreak to 0, so ten more foods are needed
                // for the next bonus. -10 parks it off the grid.
                if (((SnakeCell) snakeBody.get(0)).posX == activity.bonusX && activity.bonusY == ((SnakeCell) snakeBody.get(0)).posY) {
                    final String bonusDirection = activity.direction;
                    byte b = -1;
                    switch (bonusDirection) {
                        case "botton":
                            b = 0;
                            break;
                        case "top":
                            b = 1;
                            break;
                        case "left":
                            b = 2;
                            break;
                        case "right":
                            b = 3;
                            break;
                    }
                    if (canvas != null) switch (b) {
                        case 0:
                            canvas.drawBitmap(activity.headBottom, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                        case 1:
                            canvas.drawBitmap(activity.headTop, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                        case 2:
                            canvas.drawBitmap(activity.headLeft, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                        case 3:
                            canvas.drawBitmap(activity.headRight, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(0)).posX, ((SnakeCell) snakeBody.get(0)).posY), null);
                            break;
                    }
                    activity.score = activity.score + 5;
                    activity.eatStreak = 0;
                    activity.bonusX = -10;
                    activity.bonusY = -10;
                    activity.bonusActive = false;
                    activity.runOnUiThread(new ScoreTickTask(activity, 1));
                    activity.scoreTV.setHapticFeedbackEnabled(true);
                    activity.scoreTV.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
            // Alternates between 1 and 2 on each drawn tick. It selects the A or B bitmap for the
            // body, tail, food and bonus images.
            if (activity.animFrame == 1) {
                activity.animFrame = 2;
            } else {
                activity.animFrame = 1;
            }
            if (canvas != null) {
                // Index 0 is drawn as the head by direction, the last index as the tail, and the
                // rest as body. Body and tail tiles are drawn only where a CornerTile in
                // straightTiles sits on the same spot.
                for (int i = 0; i < snakeBody.size(); i++) {
                    // Entries in both lists are matched to body cells by exact spot, not by index.
                    ArrayList cornerTiles = activity.cornerTiles;
                    ArrayList straightTiles = activity.straightTiles;
                    if (i == 0) {
                        byte b = -1;
                        String headDirection = activity.direction;

                        switch (headDirection) {
                            case "botton":
                                b = 0;
                                break;
                            case "top":
                                b = 1;
                                break;
                            case "left":
                                b = 2;
                                break;
                            case "right":
                                b = 3;
                                break;
                        }
                        // A direction string outside the four known ones draws nothing for the
                        // head.
                        switch (b) {
                            case 0:
                                canvas.drawBitmap(activity.headBottom, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                break;
                            case 1:
                                canvas.drawBitmap(activity.headTop, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                break;
                            case 2:
                                canvas.drawBitmap(activity.headLeft, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                break;
                            case 3:
                                canvas.drawBitmap(activity.headRight, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                break;
                        }
                    } else if (i != snakeBody.size() - 1) {
                        // Middle cells use vertical or horizontal body bitmaps. Odd and even
                        // indices take opposite A and B images, which swap each frame; e.g. with
                        // animFrame 1, cell 1 gets A and cell 2 gets B, and on the next tick cell
                        // 1 gets B.
                        for (int j = 0; j < straightTiles.size(); j++) {
                            if (((SnakeCell) snakeBody.get(i)).posX == ((CornerTile) straightTiles.get(j)).posX && ((SnakeCell) snakeBody.get(i)).posY == ((CornerTile) straightTiles.get(j)).posY) {
                                String tileDirection = ((CornerTile) straightTiles.get(j)).direction;

                                switch (tileDirection) {
                                    case "botton":
                                    case "top":
                                        if (i % 2 != 0) {
                                            if (activity.animFrame == 1) {
                                                canvas.drawBitmap(activity.bodyVerticalA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            } else {
                                                canvas.drawBitmap(activity.bodyVerticalB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            }
                                        } else if (activity.animFrame == 1) {
                                            canvas.drawBitmap(activity.bodyVerticalB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        } else {
                                            canvas.drawBitmap(activity.bodyVerticalA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        }
                                    case "left":
                                    case "right":
                                        if (i % 2 != 0) {
                                            if (activity.animFrame == 1) {
                                                canvas.drawBitmap(activity.bodyHorizontalA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            } else {
                                                canvas.drawBitmap(activity.bodyHorizontalB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            }
                                        } else if (activity.animFrame == 1) {
                                            canvas.drawBitmap(activity.bodyHorizontalB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        } else {
                                            canvas.drawBitmap(activity.bodyHorizontalA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        }
                                    default:
                                        // An unmatched direction string moves on to the next
                                        // entry. This loop does not stop at a match, so every
                                        // matching straightTiles entry is drawn.
                                        continue;
                                }
                            }
                        }
                        // The same cell is also checked against cornerTiles, so a straight and a
                        // corner bitmap can both be drawn on one spot.
                        for (int j = 0; j < cornerTiles.size(); j++) {
                            if (((SnakeCell) snakeBody.get(i)).posX == ((CornerTile) cornerTiles.get(j)).posX && ((SnakeCell) snakeBody.get(i)).posY == ((CornerTile) cornerTiles.get(j)).posY) {
                                String turn = ((CornerTile) cornerTiles.get(j)).direction;

                                // Each bitmap serves two turn strings; e.g. "leftbotton" and
                                // "topright" both give cornerLeftBottom. Any other string,
                                // including the empty one the tail step sets, draws nothing.
                                switch (turn) {
                                    case "leftbotton":
                                    case "topright":
                                        canvas.drawBitmap(activity.cornerLeftBottom, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                        break;
                                    case "bottonleft":
                                    case "righttop":
                                        canvas.drawBitmap(activity.cornerBottomLeft, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                        break;
                                    case "topleft":
                                    case "rightbotton":
                                        canvas.drawBitmap(activity.cornerTopLeft, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                        break;
                                    case "bottonright":
                                    case "lefttop":
                                        canvas.drawBitmap(activity.cornerBottomRight, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                        break;
                                }
                                // Chi xet goc dau tien trung vi tri
                                break;
                            }
                        }
                    } else {
                        // The tail uses one bitmap per direction rather than one per axis, with
                        // the same A/B parity rule as the body.
                        for (int j = 0; j < straightTiles.size(); j++) {
                            if (((SnakeCell) snakeBody.get(i)).posX == ((CornerTile) straightTiles.get(j)).posX && ((SnakeCell) snakeBody.get(i)).posY == ((CornerTile) straightTiles.get(j)).posY) {
                                String tileDirection = ((CornerTile) straightTiles.get(j)).direction;

                                switch (tileDirection) {
                                    case "botton":
                                        if (i % 2 != 0) {
                                            if (activity.animFrame == 1) {
                                                canvas.drawBitmap(activity.bodyBottomA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            } else {
                                                canvas.drawBitmap(activity.bodyBottomB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            }
                                        } else if (activity.animFrame == 1) {
                                            canvas.drawBitmap(activity.bodyBottomB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        } else {
                                            canvas.drawBitmap(activity.bodyBottomA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        }
                                    case "top":
                                        if (i % 2 != 0) {
                                            if (activity.animFrame == 1) {
                                                canvas.drawBitmap(activity.bodyTopA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            } else {
                                                canvas.drawBitmap(activity.bodyTopB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            }
                                        } else if (activity.animFrame == 1) {
                                            canvas.drawBitmap(activity.bodyTopB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        } else {
                                            canvas.drawBitmap(activity.bodyTopA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        }
                                    case "left":
                                        if (i % 2 != 0) {
                                            if (activity.animFrame == 1) {
                                                canvas.drawBitmap(activity.bodyLeftA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            } else {
                                                canvas.drawBitmap(activity.bodyLeftB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            }
                                        } else if (activity.animFrame == 1) {
                                            canvas.drawBitmap(activity.bodyLeftB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        } else {
                                            canvas.drawBitmap(activity.bodyLeftA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        }
                                    case "right":
                                        if (i % 2 != 0) {
                                            if (activity.animFrame == 1) {
                                                canvas.drawBitmap(activity.bodyRightA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            } else {
                                                canvas.drawBitmap(activity.bodyRightB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                                break;
                                            }
                                        } else if (activity.animFrame == 1) {
                                            canvas.drawBitmap(activity.bodyRightB, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        } else {
                                            canvas.drawBitmap(activity.bodyRightA, null, activity.getBoundsAt(((SnakeCell) snakeBody.get(i)).posX, ((SnakeCell) snakeBody.get(i)).posY), null);
                                            break;
                                        }
                                    default:
                                        continue;
                                }
                            }
                        }
                        // Every corner entry under the tail has its direction blanked, so a turn
                        // the tail has reached draws no corner bitmap afterwards; the entry itself
                        // stays in the list.
                        for (int j = 0; j < cornerTiles.size(); j++) {
                            if (((SnakeCell) snakeBody.get(i)).posX == ((CornerTile) cornerTiles.get(j)).posX && ((SnakeCell) snakeBody.get(i)).posY == ((CornerTile) cornerTiles.get(j)).posY) {
                                ((CornerTile) cornerTiles.get(j)).direction = "";
                            }
                        }
                    }
                }
                // Food and bonus bitmaps are drawn after the snake so they sit on top, and they
                // alternate with the same frame.
                if (activity.animFrame == 1) {
                    // The food and bonus bitmaps are drawn on each frame, including while they are
                    // parked at -10,-10.
                    canvas.drawBitmap(activity.foodBitmapA, null, activity.getFoodBounds(), null);
                } else {
                    canvas.drawBitmap(activity.foodBitmapB, null, activity.getFoodBounds(), null);
                }
                if (activity.animFrame == 1) {
                    canvas.drawBitmap(activity.bonusBitmapA, null, activity.getBonusBounds(), null);
                } else {
                    canvas.drawBitmap(activity.bonusBitmapB, null, activity.getBonusBounds(), null);
                }
            }
            if (canvas != null) {
                // Posts the frame; reached only when lockCanvas returned a canvas, which unlocking
                // needs.
                activity.surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
        // Set at the end of each tick that does not crash, after the move has used the current
        // direction.
        activity.canTurn = true;
    }
}
