package com.galvibex.android.app.ui.fragment.dialog;

import com.galvibex.android.app.model.Profile;

/**
 * Stores the captured profile as the logged-in user, posted after a login: variant 0 from the
 * registration dialog's Google callback, any other value from the sign-up dialog's callback.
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
                Profile.setLoggedInUser(this.profile);
                return;
            default:
                Profile.setLoggedInUser(this.profile);
                return;
        }
    }
}
