// Stand-in for FirebaseUI Auth (see data.model.IntentRequiredException): a fragment of a sign-in
// flow, hosted by a HelperActivityBase.
package com.firebase.ui.auth.ui;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
