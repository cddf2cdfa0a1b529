/*
 * Shows a fixed message in a bottom sheet, using a single TextView built in code instead of a
 * layout resource.
 */
package paywall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Bottom sheet shown to non-premium users in place of premium content. */
public class PaywallBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // Converts 24dp to pixels with the screen density, for example 48 px at density 2.0; the
        // cast truncates any fraction.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        // With one argument, setTextSize takes scaled pixels, so the 18 follows the user's
        // font-size setting.
        text.setTextSize(18);
        text.setText("This content needs Premium.");
        return text;
    }
}
