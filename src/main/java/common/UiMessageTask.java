package common;

import android.view.View;

import app.billing.SnakeTickTask;

import com.daovanuong_fpt.nokiasnake.MainActivity;

/**
 * A message from the game tick, run on the UI thread. Code 7: the snake crashed, so the game-over
 * screen shows, the fail sound plays and a beaten top score is kept.
 */
public final class UiMessageTask implements Runnable {
    public final int code;
    public final SnakeTickTask tick;

    public UiMessageTask(int code, SnakeTickTask tick) {
        this.code = code;
        this.tick = tick;
    }

    @Override
    public final void run() {
        if (code != 7) {
            return;
        }
        MainActivity activity = tick.activity;
        activity.gameOverLayout.setVisibility(View.VISIBLE);
        if (activity.audioOn) {
            activity.failSound.start();
        }
        if (activity.score > activity.prefs.getTopScore()) {
            activity.prefs.saveTopScore(activity.score);
        }
    }
}
