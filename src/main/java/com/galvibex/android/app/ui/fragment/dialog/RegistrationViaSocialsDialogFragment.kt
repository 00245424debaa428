/*
 * Signs the user in or registers them with a Google ID token and then moves on to the home screen.
 * setGoogle asks the CredentialManager for a credential and passes the result to
 * handleCredentialResponse. That method parses the Google token and hands it to the host
 * NetworkActivity's loginWithGoogle, along with mGoogleCallback. On success the callback saves the
 * profile, level, experience and JWT tokens, then opens HomeActivity and finishes the host. On
 * error code 1000 it swaps the registration layout for the disabled-account layout; every other
 * error shows a toast.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.LoginRpcResponse
import com.galvibex.android.app.databinding.FragmentDialogRegistrationViaSocialsBinding
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.utility.AppsFlyerUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import timber.log.Timber

class RegistrationViaSocialsDialogFragment : BaseDialogFragment() {
    lateinit var binding: FragmentDialogRegistrationViaSocialsBinding
    /**
     * Must be set before setGoogle runs. If it is null, the !! throws inside setGoogle's try, the
     * exception is only printed, and no login starts.
     */
    var credentialManager :CredentialManager ?= null
    private val clientId: String = ""
    /**
     * Starts empty and holds the most recently parsed token; each successful parse overwrites it.
     */
    var idToken = ""

    fun handleCredentialResponse(result: GetCredentialResponse) {
        val credential = result.credential
        // Only a CustomCredential of the Google ID token type goes on to login; any other
        // credential type is logged and ignored.
        if (
            credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            try {
                // createFrom parses the credential's data bundle. Malformed data throws
                // GoogleIdTokenParsingException, which is caught below, so loginWithGoogle is
                // never reached.
                val googleIdTokenCredential = GoogleIdTokenCredential
                    .createFrom(credential.data)
                // The cast below needs the host to be a NetworkActivity; a ClassCastException is
                // not covered by this catch.
                idToken = googleIdTokenCredential.idToken
                (activity as NetworkActivity).loginWithGoogle(idToken, mGoogleCallback)
            } catch (e: GoogleIdTokenParsingException) {
                Log.e(TAG, "Received an invalid google id token response", e)
            }
        } else {
            // Catch any unrecognized credential type here.
            Log.e(TAG, "Unexpected type of credential")
        }
    }

    suspend fun setGoogle(request : GetCredentialRequest){
        try {
            // getCredential suspends until the user picks a credential or the request fails. A
            // cancel or a missing credential throws, and the catch below only prints it.
            val result = credentialManager!!.getCredential(
                context = requireContext(),
                request = request,
            )
            handleCredentialResponse(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    val mGoogleCallback =
        object : ApiManager.SimpleCallback<LoginRpcResponse>() {
            override fun onError(t: Throwable) {
                Timber.e("Unable to make register request")

                // Only RpcClientException carries a code; every other Throwable goes to the
                // generic network-error toast.
                if (t is RpcClientException) {

                    // 1000 marks an account that cannot be used
                    if (t.code == 1000) {
                        // The dialog stays open and shows the disabled-account view in place of
                        // the sign-in controls.
                        binding.disabledAccountLayout.visibility = View.VISIBLE
                        binding.registrationLayout.visibility = View.GONE
                    } else {
                        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                    }
                } else {
                    MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                }
            }

            override fun onNext(response: LoginRpcResponse) {
                // The response can arrive after the fragment is detached, when requireContext
                // would throw; in that case nothing is saved and there is no navigation.
                if (isAdded) {
                    Timber.d("Register via Google was successful")

                    val isNewRegister = response.result!!.user!!.about!!.isNewRegistration
                    UnchangingPrefsUtils.resetInitialDialogs(isNewRegister)

                    val profile = Profile(response.result!!.user!!)
                    // The post defers setLoggedInUser to a later pass of the current thread's
                    // looper, so the preference writes below happen first. Handler() needs that
                    // thread to have a Looper.
                    Handler().post { Profile.setLoggedInUser(profile) }

                    mPrefsHelper.saveInt(profile.level, "pref_user_level")
                    mPrefsHelper.saveInt(profile.experience, "pref_user_exp")
                    mPrefsHelper.saveString(
                        "pref_jwt_refresh_auth_token",
                        response.result!!.tokens!!.refresh
                    )
                    mPrefsHelper.saveString(
                        "pref_jwt_auth_token",
                        response.result!!.tokens!!.authenticate
                    )

                    // A new registration saves the referral, tracks sign-up and calls navigateTo
                    // with true; an existing user is tracked as a login and navigateTo gets false.
                    if (profile.isNewRegistration) {
                        Utility.saveReferral(mPrefsHelper, response.result!!.referral, false)
                        AppsFlyerUtils.trackSignUpComplete(
                            requireContext(),
                            AppsFlyerUtils.SIGN_UP_GOOGLE
                        )
                        HomeActivity.navigateTo(requireContext(), true)
                    } else {
                        AppsFlyerUtils.trackLogin(requireContext())
                        HomeActivity.navigateTo(requireContext(), false)
                    }
                    // Runs after navigateTo; if the fragment has no activity, the safe call skips
                    // it.
                    activity?.finish()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a null parent and attachToRoot false, using the fragment's context rather
        // than the inflater that was passed in.
        binding = FragmentDialogRegistrationViaSocialsBinding.inflate(LayoutInflater.from(context), null, false)

        binding.googleBtn.setData(ButtonView.Type.WHITE, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
        // The buttons get indexes 0 to 3 in this order: Google, continue, go back, logout. The
        // Google layout is the only one without a PressEffectListener.
        binding.googleBtnLayout.setOnClickListener(RegistrationViaSocialsClickListener(this, 0))
        binding.continueBtn.setOnTouchListener(PressEffectListener(binding.continueBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.continueBtn.setOnClickListener(RegistrationViaSocialsClickListener(this, 1))
        binding.goBackBtn.setOnTouchListener(PressEffectListener(binding.goBackBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.goBackBtn.setOnClickListener(RegistrationViaSocialsClickListener(this, 2))
        binding.logoutBtn.setOnTouchListener(PressEffectListener(binding.logoutBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.logoutBtn.setOnClickListener(RegistrationViaSocialsClickListener(this, 3))

        return binding.root
    }

    /**
     * The body is empty, so this class does no work when a dismiss is requested.
     */
    override fun onDismissRequested() {
    }

    companion object {

        /**
         * Used as the log tag in handleCredentialResponse.
         */
        val TAG = Utility.simpleNameOf(RegistrationViaSocialsDialogFragment::class.java)

        fun newInstance(): RegistrationViaSocialsDialogFragment = RegistrationViaSocialsDialogFragment()
    }
}
