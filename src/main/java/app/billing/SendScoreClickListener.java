/*
 * Posts a player's name, country and a score fixed when the listener was built to the leaderboard
 * address from resources, as a URL-encoded form. The click handler checks the name on the UI
 * thread and sends the request on a new background thread. It then returns to the UI thread to
 * report the outcome with a toast. The dialog closes only when the server answers with a 2xx
 * status, so after a failure it stays open and the player can press again.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.daovanuong_fpt.nokiasnake.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends the name, country and the score read when the dialog opened to the leaderboard, off the
 * main thread. An empty name is refused on its field; the dialog closes once the score is taken.
 */
public final class SendScoreClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView name;
    public final String score;
    public final TextView country;
    public final Dialog dialog;

    public SendScoreClickListener(MainActivity activity, TextView name, String score, TextView country, Dialog dialog) {
        this.activity = activity;
        this.name = name;
        this.score = score;
        this.country = country;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Trimmed, so a name of only spaces counts as empty: the error shows on the field and
        // nothing is sent.
        String playerName = name.getText().toString().trim();
        if (playerName.isEmpty()) {
            name.setError(activity.getString(R.string.name_required));
            return;
        }
        String body = "name=" + encode(playerName) + "&country=" + encode(country.getText().toString().trim())
                + "&score=" + encode(score);
        String address = activity.getString(R.string.leaderboard_url);
        new Thread(() -> {
            boolean taken;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Integer division keeps only the status class: 201 / 100 = 2 counts as taken,
                // while 302 / 100 = 3 and 404 / 100 = 4 do not.
                taken = connection.getResponseCode() / 100 == 2;
                connection.disconnect();
            } catch (Exception e) {
                taken = false;
            }
            // Copied into a final local because taken is assigned in two branches and the
            // UI-thread lambda can capture only an effectively final value.
            boolean sent = taken;
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, sent ? R.string.score_sent : R.string.score_not_sent, Toast.LENGTH_SHORT).show();
                if (sent) {
                    dialog.dismiss();
                }
            });
        }).start();
    }

    /**
     * Encodes as UTF-8 form data, so spaces become "+" and characters such as "&" or "=" cannot
     * split the body into extra fields.
     */
    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
