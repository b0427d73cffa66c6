/*
 * Click listener for a dialog button that holds an action code and its dialog; action 0 dismisses
 * the dialog on click, and any other code does nothing.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button by action code; 0 closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonListener(int action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            dialog.dismiss();
        }
    }
}
