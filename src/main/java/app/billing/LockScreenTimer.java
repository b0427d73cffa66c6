package app.billing;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.daovanuong_fpt.nokiasnake.MainActivity;

/**
 * The bonus's five-second countdown, shown in lockTimerTV, one tick per second. When it ends,
 * the bonus state is cleared and the countdown view is hidden.
 */
public final class LockScreenTimer extends CountDownTimer {
    public final MainActivity activity;

    public LockScreenTimer(MainActivity activity) {
        super(5000, 1000); // 5 giay dem lui, moi lan 1 giay
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d("hideLockScreen", String.valueOf(millisUntilFinished));
        // Integer division truncates, so 4980 ms left shows 4.
        activity.lockTimerTV.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        // Reset trang thai va an lock screen
        activity.eatStreak = 0;
        // -10 parks the bonus off the grid. With eatStreak at 0, it returns only after ten more
        // foods.
        activity.bonusX = -10;
        activity.bonusY = -10;
        activity.bonusActive = false;
        activity.countdownView.setVisibility(View.GONE);
    }
}
