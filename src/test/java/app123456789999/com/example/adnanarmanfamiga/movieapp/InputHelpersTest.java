/*
 * Exercises three input helpers on widgets each test builds for itself, so no state is shared.
 * Text is fed in through the same calls a user's typing or keyboard would trigger. The tests then
 * check the exact resulting spans, callback counts, text and cursor positions.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.input.BoldSpanHelper;
import app.input.EditorActionHelper;
import app.input.MaskedInputWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputHelpersTest {

    @Test
    public void boldSpansOnEachOccurrence() {
        // "cat" occurs at offsets 0 and 8. That gives exactly two bold spans, [0,3) and [8,11),
        // with exclusive ends; "dog" and "and" get none.
        String text = "cat and cat and dog";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        BoldSpanHelper.applyBoldSpans(builder, text, "cat");
        StyleSpan[] spans = builder.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(2, spans.length);
        // Start and end of span i are stored at 2i and 2i+1, so the whole layout is compared in
        // one assertion.
        int[] bounds = new int[4];
        for (int i = 0; i < 2; i++) {
            assertEquals(Typeface.BOLD, spans[i].getStyle());
            bounds[2 * i] = builder.getSpanStart(spans[i]);
            bounds[2 * i + 1] = builder.getSpanEnd(spans[i]);
        }
        assertArrayEquals(new int[] {0, 3, 8, 11}, bounds);
    }

    @Test
    public void doneFiresOncePerEnterAndOnImeDone() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        int[] done = {0};
        EditorActionHelper.setOnDoneListener(editText, () -> done[0]++);
        // Down and up of one Enter press must count once, so the helper reacts to only one of the
        // two key actions.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, done[0]);
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, done[0]);
        // Other IME actions such as search are ignored, and the count stays at 2.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, done[0]);
    }

    @Test
    public void maskedFieldTextAndCompletion() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        int[] complete = {0};
        int[] incomplete = {0};
        // Length 4 with "-" as filler: "12" becomes "12--", with the cursor at 2 after the typed
        // digits and one incomplete call.
        editText.addTextChangedListener(new MaskedInputWatcher(editText, 4, "-",
                new MaskedInputWatcher.InputCompletionListener() {
                    @Override public void onComplete() { complete[0]++; }
                    @Override public void onIncomplete() { incomplete[0]++; }
                }));
        editText.setText("12");
        assertEquals("12--", editText.getText().toString());
        assertEquals(2, editText.getSelectionStart());
        assertEquals(1, incomplete[0]);
        // The insert briefly gives "123--", and the watcher rebuilds it to "123-". Later "45" at 3
        // gives "12345-", cut to "1234" with the cursor at 4. That is two incomplete calls and one
        // complete.
        editText.getText().insert(2, "3");
        assertEquals("123-", editText.getText().toString());
        editText.getText().insert(3, "45");
        assertEquals("1234", editText.getText().toString());
        assertEquals(4, editText.getSelectionStart());
        assertEquals(1, complete[0]);
        assertEquals(2, incomplete[0]);

        // A separator that is a regex metacharacter is still taken literally.
        EditText dotted = new EditText(RuntimeEnvironment.getApplication());
        // A null listener is accepted, and the padding still happens.
        dotted.addTextChangedListener(new MaskedInputWatcher(dotted, 4, ".", null));
        dotted.setText("12");
        assertEquals("12..", dotted.getText().toString());
    }
}
