package signin;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in sign-in screen (stubs/, see README): e-mail (android.R.id.text1) and name
 * (android.R.id.text2); the button (android.R.id.button1) signs the user in and returns RESULT_OK.
 * Back returns RESULT_CANCELED.
 */
public class SignInUiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = field(android.R.id.text1, "E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText name = field(android.R.id.text2, "Name");
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            // Any non-blank e-mail and name are accepted; nothing asks for a password or checks
            // the address format before signing in.
            if (email.getText().toString().trim().isEmpty()) {
                email.setError("Required");
            } else if (name.getText().toString().trim().isEmpty()) {
                name.setError("Required");
            } else {
                FirebaseAuth.getInstance().signInWithEmail(email.getText().toString().trim(), name.getText().toString().trim());
                setResult(RESULT_OK);
                finish();
            }
        });
        layout.addView(email);
        layout.addView(name);
        layout.addView(signIn);
        setContentView(layout);
    }

    private EditText field(int id, String hint) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        return field;
    }
}
