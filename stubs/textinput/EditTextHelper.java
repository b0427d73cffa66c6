// Stand-in for the emoji library's EditText helper: only the members this app calls.
package textinput;

import android.widget.EditText;

import editing.EditingDelegate;

/** Pairs an EditText with the delegate that wraps its key listener and input connection. */
public final class EditTextHelper {

    public final EditingDelegate delegate = new EditingDelegate();

    public EditTextHelper(EditText editText) {
    }
}
