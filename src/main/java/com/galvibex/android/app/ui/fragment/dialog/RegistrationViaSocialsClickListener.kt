/*
 * Handles the social registration dialog's buttons by action code. Code 0 builds a Google ID
 * credential request that offers all accounts, not only previously authorized ones, with
 * auto-select enabled, and hands it to the fragment's setGoogle on the main dispatcher. Code 1
 * clears both stored JWT tokens and then logs in through the host NetworkActivity with the
 * fragment's idToken. Code 2 swaps the initial layout for the revealed one, and any other code
 * logs out.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.galvibex.android.app.persistence.event.LogoutEvent
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViaSocialsClickListener(
    private val fragment: RegistrationViaSocialsDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // The manager is stored on the fragment rather than in a local, so it stays
                // reachable after this click returns.
                fragment.credentialManager =  CredentialManager.create(fragment.requireContext())
                val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setAutoSelectEnabled(true)
                    .build()

                val request: GetCredentialRequest = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()


                CoroutineScope(Dispatchers.Main).launch {
                    fragment.setGoogle(request)
                }
            }

            // The host activity must be a NetworkActivity, or the cast throws.
            1 -> {
                fragment.mPrefsHelper.saveString("pref_jwt_refresh_auth_token", "")
                fragment.mPrefsHelper.saveString("pref_jwt_auth_token", "")
                (fragment.activity as NetworkActivity).loginWithGoogle(fragment.idToken, fragment.mGoogleCallback)
            }

            // Only visibility changes here, and no network call is made.
            2 -> {
                fragment.binding.initialLayout.visibility = View.GONE
                fragment.binding.revealedLayout.visibility = View.VISIBLE
            }

            else -> {
                (fragment.activity as NetworkActivity).logout(LogoutEvent())
            }
        }
    }
}
