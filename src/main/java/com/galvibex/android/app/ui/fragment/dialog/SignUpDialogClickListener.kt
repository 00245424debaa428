/*
 * Handles the sign-up dialog's buttons by action code. Code 0 creates a credential manager on the
 * fragment and, on the main dispatcher, launches the fragment's setGoogle with a Google ID request
 * that offers all accounts and names a server client ID. Code 1 tells the callback to keep playing
 * and closes the dialog. Code 2 clears both saved JWT tokens and logs in through the host
 * NetworkActivity with the fragment's idToken, and any other code reveals the second layout.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpDialogClickListener(
    private val fragment: SignUpDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when(action) {
            0 -> {
                fragment.credentialManager =  CredentialManager.create(fragment.requireContext())
                val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build()

                val request: GetCredentialRequest = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()


                CoroutineScope(Dispatchers.Main).launch {
                    fragment.setGoogle(request)
                }

            }
            1 -> keepPlayingClicked()
            2 -> {
                // Both tokens are blanked before loginWithGoogle is called, in that order.
                fragment.mPrefsHelper.saveString("pref_jwt_refresh_auth_token", "")
                fragment.mPrefsHelper.saveString("pref_jwt_auth_token", "")
                (fragment.activity as NetworkActivity).loginWithGoogle(fragment.idToken, fragment.mFacebookAndGoogleCallback)
            }

            else -> {
                fragment.binding.initialLayout.visibility = View.GONE
                fragment.binding.revealedLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * A null callback still closes the dialog.
     */
    private fun keepPlayingClicked() {
        fragment.callback?.keepPlaying()
        fragment.dismissAllowingStateLoss()
    }
}
