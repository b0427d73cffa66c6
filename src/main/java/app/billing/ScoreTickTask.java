/*
 * Runs one of three UI updates on MainActivity, chosen by the action code given at construction.
 * Codes 0 and 1 play the eat sound and redraw the score as a padded field, and code 1 also hides
 * the countdown view; any other code shows the countdown view and starts a fresh LockScreenTimer.
 */
package app.billing;

import android.view.View;

import com.daovanuong_fpt.nokiasnake.MainActivity;

public final class ScoreTickTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public ScoreTickTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String str;

        switch (action){
            case 0:
                if (activity.audioOn) {
                    try {
                        if (activity.eatSound.isPlaying()) {
                            // Rewinding a sound that is already playing restarts it instead of
                            // calling start again; player errors are printed and do not stop the
                            // score update.
                            activity.eatSound.seekTo(0);
                        } else {
                            activity.eatSound.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Pad the score to four digits
                if (activity.score < 10){
                    // e.g. 7 gives 0007, 42 gives 0042, 512 gives 0512, 1000 to 9999 print
                    // unchanged, and 12345 gives PRO 12345.
                    str = "000" + activity.score;
                }else if (activity.score < 100){
                    str = "00" + activity.score;
                }else if (activity.score < 1000){
                    str = "0" + activity.score;
                }else if (activity.score < 10000){
                    activity.scoreTV.setText(String.valueOf(activity.score));
                    return;
                }else {
                    str = "PRO " + activity.score;
                }
                activity.scoreTV.setText(str);
                return;
            case 1:
                if (activity.audioOn) {
                    try {
                        if (activity.eatSound.isPlaying()) {
                            activity.eatSound.seekTo(0);
                        } else {
                            activity.eatSound.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                activity.countdownView.setVisibility(View.VISIBLE);
                // The old timer is cancelled before its reference is replaced, so the replaced
                // countdown stops ticking.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                }
                activity.countDownTimer = new LockScreenTimer(activity).start();
                return;
        }
        // Reached only from code 1 through its break; code 0 returns earlier and leaves the
        // countdown view as it was.
        activity.countdownView.setVisibility(View.GONE);
        // Pad the score to four digits
        if (activity.score < 10){
            str = "000" + activity.score;
        }else if (activity.score < 100){
            str = "00" + activity.score;
        }else if (activity.score < 1000){
            str = "0" + activity.score;
        }else if (activity.score < 10000){
            activity.scoreTV.setText(String.valueOf(activity.score));
            return;
        }else {
            str = "PRO " + activity.score;
        }
        activity.scoreTV.setText(str);
        return;

    }
}
