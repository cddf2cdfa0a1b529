/*
 * Keeps an EditText's content as the characters typed so far, followed by the separator filling
 * the remaining positions up to maxLength. After every edit it reports to the listener whether all
 * positions are filled. The constructor builds every possible filler string in advance, so
 * onTextChanged only looks one up by the number of positions left.
 */
package app.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Collections;

public final class MaskedInputWatcher implements TextWatcher {

    public interface InputCompletionListener {
        void onComplete();
        void onIncomplete();
    }

    private final EditText editText;
    private final int maxLength;
    private final String[] masks;
    private final InputCompletionListener listener;
    private final String separator;

    public MaskedInputWatcher(EditText editText, int maxLength, String separator, InputCompletionListener listener) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.masks = buildRepeatedMasks(separator, maxLength);
        this.listener = listener;
        this.separator = separator;
    }

    // masks[i] holds the token repeated i times
    private static String[] buildRepeatedMasks(CharSequence token, int maxLength) {
        // maxLength + 1 entries cover fillers of length 0 through maxLength, one for each possible
        // count of typed characters.
        String[] masks = new String[maxLength + 1];
        for (int i = 0; i <= maxLength; i++) {
            masks[i] = TextUtils.join("", Collections.nCopies(i, token));
        }
        return masks;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example with maxLength 4 and separator "_": the text "12__" gets a "3" typed at position
        // 2 and becomes "123__". Stripping gives "123", digitsLength is 3, and masks[1] is "_".
        // The field is rewritten as "123_" with the cursor at 3, and onIncomplete runs.
        String enteredText = s.toString()
                .replaceAll(" ", "")
                .replace(separator, "");
        // Any characters beyond maxLength are cut off here, so pasting too much text still leaves
        // exactly maxLength positions.
        int digitsLength = Math.min(enteredText.length(), maxLength);
        String typedDigits = enteredText.substring(0, digitsLength);
        String maskRemainder = masks[maxLength - digitsLength];

        // Detach while rewriting the text so this change does not trigger the watcher again
        editText.removeTextChangedListener(this);
        editText.setText(typedDigits + maskRemainder);
        editText.setSelection(digitsLength);
        editText.addTextChangedListener(this);

        // The listener is optional, and whenever it is present exactly one of its two callbacks
        // runs after every change.
        if (digitsLength == maxLength && listener != null) {
            listener.onComplete();
        } else if (listener != null) {
            listener.onIncomplete();
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable s) {}
}
