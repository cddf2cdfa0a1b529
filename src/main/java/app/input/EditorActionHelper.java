/*
 * Turns either an Enter key event or the IME Done action on an EditText into one call to an
 * OnDoneListener.
 */
package app.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public abstract class EditorActionHelper {

    private static boolean handleEditorAction(
            OnDoneListener onDone,
            TextView textView,
            int actionId,
            KeyEvent event
    ) {
        if (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter events are consumed on both key down and key up, but the listener fires only
            // on ACTION_UP, so one physical press calls onDone once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onDone.onDone();
            }
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone.onDone();
            return true;
        }
        // Returning false leaves any other action, such as Next, to the EditText's default
        // handling.
        return false;
    }

    public static void setOnDoneListener(
            EditText editText,
            OnDoneListener onDone
    ) {
        editText.setOnEditorActionListener(
                (v, actionId, event) -> handleEditorAction(
                        onDone,
                        v,
                        actionId,
                        event
                )
        );
    }

    public interface OnDoneListener {
        void onDone();
    }
}
