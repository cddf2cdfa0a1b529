/*
 * Inflates activity_main and looks up its recycler view and two sign-in buttons once, so the
 * activity uses typed fields instead of repeated findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.R;

/** View binding for layout/activity_main (written by hand, as the binding generator would). */
public final class ActivityMainBinding {
    private final View rootView;
    public final RecyclerView movieRecyclerView;
    public final Button emailSignInButton;
    public final Button guestSignInButton;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a field becomes null if
        // activity_main loses that view.
        movieRecyclerView = rootView.findViewById(R.id.movieRecyclerView);
        emailSignInButton = rootView.findViewById(R.id.emailSignInButton);
        guestSignInButton = rootView.findViewById(R.id.guestSignInButton);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must attach getRoot(), for
        // example through setContentView.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
