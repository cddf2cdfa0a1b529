/*
 * Sets a bold span on every place where a keyword occurs in a text, applied to a
 * SpannableStringBuilder whose indices are assumed to match that text.
 */
package app.input;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public abstract class BoldSpanHelper {

    public static void applyBoldSpans(
            SpannableStringBuilder spannableStringBuilder,
            String text,
            String keyword
    ) {
        int startIndex = 0;
        while (startIndex < text.length()) {
            int index = text.indexOf(
                    keyword,
                    startIndex
            );
            int endIndex = index + keyword.length();
            if (index != -1 && endIndex <= text.length()) {
                spannableStringBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        index,
                        endIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                // Advancing by one rather than by the keyword length also finds overlapping
                // matches. For example, "aa" in "aaa" gets bolded at 0–2 and at 1–3.
                startIndex = index + 1;
            } else {
                break;
            }
        }
    }
}
