/*
 * Routes taps from the game's on-screen keypad to MainActivity, with each listener instance bound
 * to one action code fixed at construction. The same code means different things depending on
 * which layout is showing: during play the direction keys turn the snake, on the level screen they
 * change and persist the level, and on the menu they move or confirm the highlighted entry. Codes
 * 9 and 10 act as confirm and back keys that leave the game-over and pause screens, and for
 * non-pro users they hand the follow-up to interstitialAd or a fresh ad request. All state lives
 * in the activity's fields, which this listener reads and writes directly, and every branch ends
 * with a keyboard-tap haptic pulse.
 */
package app.billing;

import android.app.Dialog;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.daovanuong_fpt.nokiasnake.R;

import g.v0_2;
import f3.f_2;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; 14 and above, and any negative value, all fall to the
     * default branch, which acts as the shortcut for menu entry 4.
     */
    public final int action;
    /**
     * Owner of every value read or changed here; the listener keeps no state of its own beyond
     * these two fields.
     */
    public final MainActivity activity;

    public ControlClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Cases 0, 6, 7 and 8 are the up, left, right and down keys, judging by the direction each
        // sets; the direct menu shortcuts are 11, 12, 13, default, 1, 2 and 3 for entries 1
        // through 7.
        switch (action) {
            case 0:
                // Screens are checked in a fixed order, gameplay first, then the level picker,
                // then the menu as fallback, so a tap has only one meaning.
                if (MainActivity.gameLayout.getVisibility() == View.VISIBLE) {
                    // A turn is accepted only if it does not reverse the snake (no "top" while
                    // heading "botton"), canTurn is true, and the cell of snakeBody element 0 is
                    // not out of bounds; snakeBody must be non-empty while the game layout is
                    // visible.
                    if (!activity.direction.equals("botton") && activity.canTurn && !activity.isOutOfBounds(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY)) {
                        // The old heading is kept in previousDirection alongside the corner tile
                        // recorded at the current cell of element 0.
                        activity.previousDirection = activity.direction;
                        activity.direction = "top";
                        Log.d("Test", "Test");
                        activity.recordCornerTile(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY);
                    }
                    // Cleared even when the turn was refused, so further direction presses change
                    // nothing until canTurn becomes true again.
                    activity.canTurn = false;
                } else if (activity.levelLayout.getVisibility() == View.VISIBLE) {
                    // Up raises the level only from 1 to 6, so it caps at 7; e.g. at level 7 the
                    // test fails, nothing is saved, and setLevelColors just repaints level 7.
                    if (activity.level > 0 && activity.level < 7) {
                        activity.level++;
                        activity.prefs.saveLevel(activity.level);
                    }
                    activity.setLevelColors(activity.level);
                } else {
                    // One menu entry fewer when the game is ad-free
                    if (!activity.prefs.isProUser()) {
                        // Non-pro menus have entries 1 to 8 and pro menus 1 to 7; up moves toward
                        // entry 1 and stops there, e.g. a selection of 1 stays 1.
                        if (activity.menuSelection > 1 && activity.menuSelection <= 8) {
                            activity.menuSelection--;
                        }
                    } else {
                        if (activity.menuSelection > 1 && activity.menuSelection <= 7) {
                            activity.menuSelection--;
                        }
                    }
                    // Repaints the highlight even when the selection did not move, keeping the
                    // display in step with menuSelection.
                    activity.updateMenuColors(activity.menuSelection);
                }

                // Haptics are switched on for the view first because performHapticFeedback has no
                // effect on a view whose haptic flag is off.
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 1:
                // Shortcut keys act only while the menu is visible; they set the selection,
                // repaint it and run it at once, the same as moving there and confirming.
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 5;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 2:
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 6;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 3:
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 7;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 4:
                // Billing starts only from the menu and only for users who are not already pro.
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE && !activity.prefs.isProUser()) {
                    activity.initBilling();
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 5: // Dialog for submitting the high score
                // The top score is read once and captured as text when the dialog is built, so the
                // send button submits that value even if the stored score changes while the dialog
                // is open.
                String score = String.valueOf(activity.prefs.getTopScore());

                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false); // cant click outside to cancel dialog
                dialog.setContentView(R.layout.text_inpu_score);

                TextView textName = dialog.findViewById(R.id.inputName);
                TextView textCountry = dialog.findViewById(R.id.inputContry);
                Button btn_huy = dialog.findViewById(R.id.btn_huy_dialog);
                btn_huy.setOnClickListener(new DialogButtonListener(0, dialog));

                Button btn_gui = dialog.findViewById(R.id.btn_gui_dialog);
                // SendScoreClickListener gets the name and country fields themselves rather than
                // their text, so it reads whatever is typed at the moment of sending.
                btn_gui.setOnClickListener(new SendScoreClickListener(activity, textName, score, textCountry, dialog));

                dialog.show();
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 6:
                if (MainActivity.gameLayout.getVisibility() == View.VISIBLE) {
                    if (!activity.direction.equals("right") && activity.canTurn && !activity.isOutOfBounds(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY)) {
                        activity.previousDirection = activity.direction;
                        activity.direction = "left";
                        Log.d("Test", "Test");
                        activity.recordCornerTile(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY);
                    }
                    activity.canTurn = false;
                } else if (activity.levelLayout.getVisibility() == View.VISIBLE) {
                    // Left lowers the level only from 2 to 7, so it floors at 1; e.g. level 1
                    // stays 1 and is not saved again. Left has no menu meaning, so on the menu it
                    // only gives haptic feedback.
                    if (activity.level > 1 && activity.level <= 7) {
                        activity.level--;
                        activity.prefs.saveLevel(activity.level);
                    }
                    activity.setLevelColors(activity.level);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 7:
                if (MainActivity.gameLayout.getVisibility() == View.VISIBLE) {
                    if (!activity.direction.equals("left") && activity.canTurn && !activity.isOutOfBounds(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY)) {
                        activity.previousDirection = activity.direction;
                        activity.direction = "right";
                        Log.d("Test", "Test");
                        activity.recordCornerTile(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY);
                    }
                    activity.canTurn = false;
                } else if (activity.levelLayout.getVisibility() == View.VISIBLE) {
                    // Right raises the level like up, from 1 through 6 to a cap of 7; like left,
                    // it has no menu meaning.
                    if (activity.level > 0 && activity.level < 7) {
                        activity.level++;
                        activity.prefs.saveLevel(activity.level);
                    }
                    activity.setLevelColors(activity.level);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 8:
                if (MainActivity.gameLayout.getVisibility() == View.VISIBLE) {
                    if (!activity.direction.equals("top") && activity.canTurn && !activity.isOutOfBounds(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY)) {
                        activity.previousDirection = activity.direction;
                        activity.direction = "botton";
                        Log.d("Test", "Test");
                        activity.recordCornerTile(((SnakeCell) activity.snakeBody.get(0)).posX, ((SnakeCell) activity.snakeBody.get(0)).posY);
                    }
                    activity.canTurn = false;
                } else if (activity.levelLayout.getVisibility() == View.VISIBLE) {
                        // Down lowers the level like left, with the floor at 1.
                        if (activity.level > 1 && activity.level <= 7) {
                            activity.level--;
                            activity.prefs.saveLevel(activity.level);
                        }
                        activity.setLevelColors(activity.level);
                } else {
                    // One menu entry fewer when the game is ad-free
                    if (!activity.prefs.isProUser()) {
                        // Down moves the highlight toward the last entry, 8 without pro or 7 with
                        // it; e.g. at 7 with pro the test fails and the selection stays 7.
                        if (activity.menuSelection >= 1 && activity.menuSelection < 8) {
                            activity.menuSelection++;
                        }
                    } else {
                        if (activity.menuSelection >= 1 && activity.menuSelection < 7) {
                            activity.menuSelection++;
                        }
                    }
                    activity.updateMenuColors(activity.menuSelection);
                }

                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 9:
                // Confirm does nothing unless adsLayout is GONE; an INVISIBLE ads layout also
                // blocks it.
                if (MainActivity.adsLayout.getVisibility() == View.GONE) {
                    if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                        // With the level picker open inside the menu, confirm closes it and
                        // restores the menu buttons and hint while hiding menuExtra; otherwise it
                        // runs the highlighted entry.
                        if (activity.levelLayout.getVisibility() == View.VISIBLE) {
                            MainActivity.menuLayout.setVisibility(View.VISIBLE);
                            activity.levelLayout.setVisibility(View.GONE);
                            activity.menuButtons.setVisibility(View.VISIBLE);
                            activity.menuHint.setVisibility(View.VISIBLE);
                            activity.menuExtra.setVisibility(View.GONE);
                        } else {
                            activity.handleMenuSelection(activity.menuSelection);
                        }
                    } else if (activity.gameOverLayout.getVisibility() == View.VISIBLE) {
                        // Leaving game over resets the highlight to entry 1 and stops the game
                        // timer and fail sound before any ad handling; gameTimer must be non-null
                        // here, as it is cancelled without a check.
                        activity.menuSelection = 1;
                        activity.gameOverLayout.setVisibility(View.GONE);
                        activity.updateMenuColors(activity.menuSelection);
                        activity.surfaceView.setVisibility(View.GONE);
                        activity.gameTimer.cancel();
                        if (activity.audioOn && activity.failSound.isPlaying()) {
                            activity.failSound.pause();
                        }

                        if (!activity.prefs.isProUser()) {
                            // pendingAction is set before either path so both use the same value;
                            // when interstitialAd is null a new request is made through p3.a_2.a
                            // with an AdLoadCallback, and handleMenuAction runs with the pending
                            // action straight away without waiting for that load.
                            activity.pendingAction = "again";
                            if (activity.interstitialAd != null) {
                                activity.interstitialAd.b(activity);

                            } else {
                                if (!activity.prefs.isProUser()) {
                                    v0_2 builder = new v0_2(13);
                                    p3.a_2.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new f_2(builder),
                                            new AdLoadCallback(activity));
                                }
                                activity.handleMenuAction(activity.pendingAction);
                            }
                        } else {
                            // Pro users skip all ad handling and run the highlighted entry, which
                            // was just reset to 1.
                            activity.handleMenuSelection(activity.menuSelection);
                        }
                    } else if (activity.pauseLayout.getVisibility() == View.VISIBLE) {
                        // Quitting from pause returns to the menu with entry 1 highlighted and all
                        // game views hidden, and stores the score as the top score only if it
                        // beats the stored one, e.g. 120 over a stored 95 is saved, while 80 is
                        // not.
                        activity.menuSelection = 1;
                        activity.updateMenuColors(activity.menuSelection);
                        activity.gameOverLayout.setVisibility(View.GONE);
                        activity.pauseLayout.setVisibility(View.GONE);
                        activity.surfaceView.setVisibility(View.GONE);
                        MainActivity.menuLayout.setVisibility(View.VISIBLE);
                        MainActivity.gameLayout.setVisibility(View.GONE);
                        activity.gameTimer.cancel();
                        if (activity.audioOn && activity.failSound.isPlaying()) {
                            activity.failSound.pause();
                        }
                        if (activity.score > activity.prefs.getTopScore()) {
                            activity.prefs.saveTopScore(activity.score);
                        }
                    }
                }

                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 10:
                if (MainActivity.adsLayout.getVisibility() == View.GONE) {
                    // Back closes the confirm layout and restores the menu; otherwise it leaves
                    // game over or pause much as confirm does, but with pendingAction set to
                    // "exit".
                    if (activity.confirmLayout.getVisibility() == View.VISIBLE) {
                        MainActivity.menuLayout.setVisibility(View.VISIBLE);
                        activity.confirmLayout.setVisibility(View.GONE);
                        activity.menuButtons.setVisibility(View.VISIBLE);
                        activity.menuHint.setVisibility(View.VISIBLE);
                        activity.menuExtra.setVisibility(View.GONE);
                    } else if (activity.gameOverLayout.getVisibility() == View.VISIBLE) {
                        // Unlike the confirm key, back also shows the menu and hides the pause and
                        // game layouts itself before any ad handling.
                        activity.menuSelection = 1;
                        activity.gameOverLayout.setVisibility(View.GONE);
                        activity.pauseLayout.setVisibility(View.GONE);
                        activity.surfaceView.setVisibility(View.GONE);
                        MainActivity.menuLayout.setVisibility(View.VISIBLE);
                        MainActivity.gameLayout.setVisibility(View.GONE);
                        activity.gameTimer.cancel();
                        if (activity.audioOn && activity.failSound.isPlaying()) {
                            activity.failSound.pause();
                        }

                        if (!activity.prefs.isProUser()) {
                            activity.pendingAction = "exit";
                            if (activity.interstitialAd != null) {
                                activity.interstitialAd.b(activity);

                            } else {
                                if (!activity.prefs.isProUser()) {
                                    v0_2 builder = new v0_2(13);
                                    p3.a_2.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new f_2(builder),
                                            new AdLoadCallback(activity));
                                }
                                activity.handleMenuAction(activity.pendingAction);
                            }
                        } else {
                            // Pro users only get the highlight repainted at entry 1; the menu is
                            // already visible from the steps above.
                            activity.updateMenuColors(activity.menuSelection);
                        }

                    } else if (activity.pauseLayout.getVisibility() == View.VISIBLE) {
                        activity.menuSelection = 1;
                        activity.updateMenuColors(activity.menuSelection);
                        activity.gameOverLayout.setVisibility(View.GONE);
                        activity.pauseLayout.setVisibility(View.GONE);
                        activity.surfaceView.setVisibility(View.GONE);
                        MainActivity.menuLayout.setVisibility(View.VISIBLE);
                        MainActivity.gameLayout.setVisibility(View.GONE);
                        // Here gameTimer is null-checked, so backing out of pause still works if
                        // no timer was ever created.
                        if (activity.gameTimer != null) {
                            activity.gameTimer.cancel();
                        }
                        if (activity.audioOn && activity.failSound.isPlaying()) {
                            activity.failSound.pause();
                        }
                        if (activity.score > activity.prefs.getTopScore()) {
                            activity.prefs.saveTopScore(activity.score);
                        }
                    }
                }

                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 11:
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 1;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 12:
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 2;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 13:
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 3;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            // Catches 14 and every other code not listed above, serving as the shortcut for menu
            // entry 4.
            default:
                if (MainActivity.menuLayout.getVisibility() == View.VISIBLE) {
                    activity.menuSelection = 4;
                    activity.updateMenuColors(activity.menuSelection);
                    activity.handleMenuSelection(activity.menuSelection);
                }
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
        }




    }
}
