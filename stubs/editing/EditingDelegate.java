// Stand-in for the emoji library's editing delegate: only the members this app calls.
package editing;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/** Wraps an EditText's key listener and input connection while enabled; enabled at first. */
public final class EditingDelegate {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A listener passing every call to the given one when enabled; otherwise the given one. */
    public KeyListener wrapKeyListener(KeyListener listener) {
        return enabled ? new WrappedKeyListener(listener) : listener;
    }

    /** A wrapper passing every call to the given connection when enabled; otherwise the given one. */
    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
        return enabled ? new InputConnectionWrapper(connection, false) : connection;
    }

    private static final class WrappedKeyListener implements KeyListener {

        private final KeyListener inner;

        WrappedKeyListener(KeyListener inner) {
            this.inner = inner;
        }

        @Override
        public int getInputType() {
            return inner.getInputType();
        }

        @Override
        public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            return inner.onKeyDown(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            return inner.onKeyUp(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return inner.onKeyOther(view, text, event);
        }

        @Override
        public void clearMetaKeyState(View view, Editable content, int states) {
            inner.clearMetaKeyState(view, content, states);
        }
    }
}
