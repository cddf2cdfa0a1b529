// Stand-in for FirebaseUI Auth's AuthUI (see data.model.IntentRequiredException): the hosted
// sign-in UI is a service not rebuilt here. The intent opens signin.SignInUiActivity, which signs
// an e-mail user in and returns RESULT_OK.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {
    static final String ACTION_SIGN_IN = "signin.action.SIGN_IN";
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in method; the stand-in has e-mail only. */
    public static class IdpConfig {
        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public static class SignInIntentBuilder {
        /**
         * The providers list is ignored here, unlike the real builder, which offers the listed
         * sign-in methods.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }
}
