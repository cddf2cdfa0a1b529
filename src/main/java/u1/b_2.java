package u1;

import androidx.fragment.app.Fragment;

/**
 * A fragment of a sign-in flow, whose host activity (a c_2) takes the flow's result.
 */
public class b_2 extends Fragment {
}
