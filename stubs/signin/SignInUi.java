package signin;

import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the hosted sign-in UI (stubs/, see README): sign-in is a service not rebuilt here.
 * The intent opens SignInUiActivity, which signs an e-mail user in and returns RESULT_OK.
 */
public class SignInUi {
    static final String ACTION_SIGN_IN = "signin.action.SIGN_IN";
    private static final SignInUi INSTANCE = new SignInUi();

    public static SignInUi getInstance() {
        return INSTANCE;
    }

    public IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    /** A sign-in method; the stand-in has e-mail only. */
    public static class Provider {
        public static class Builder {
            public Provider build() {
                return new Provider();
            }
        }
    }

    public static class IntentBuilder {
        public IntentBuilder setProviders(List<Provider> providers) {
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }
}
