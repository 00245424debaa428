package com.galvibex.android.app.ui.fragment.dialog;

import com.galvibex.android.app.model.Profile;

/**
 * Variant 0 passes the captured profile to the registration dialog's Google callback, and any
 * other value to the sign-up dialog's callback.
 */
public final class ProfileCallbackRunnable implements Runnable {
    public final int variant;
    public final Profile profile;

    public ProfileCallbackRunnable(Profile profile, int i) {
        this.variant = i;
        this.profile = profile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                RegistrationViaSocialsDialogFragment$mGoogleCallback$1.handleProfile(this.profile);
                return;
            default:
                SignUpDialogFragment$mFacebookAndGoogleCallback$1.handleProfile(this.profile);
                return;
        }
    }
}
