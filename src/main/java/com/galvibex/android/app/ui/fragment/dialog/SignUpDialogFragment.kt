/*
 * A registration prompt dialog that picks its title and description from a Type set before the
 * view is built, and routes four buttons to SignUpDialogClickListener with codes 0 to 3. Google
 * sign-in starts in setGoogle, which needs credentialManager assigned first, fetches a credential
 * inside lifecycleScope and hands it to handleCredentialResponse. That method extracts the Google
 * ID token and asks the hosting NetworkActivity to log in, with mFacebookAndGoogleCallback
 * receiving the result. On success the callback stores the profile, level, experience and both JWT
 * tokens, logs analytics, opens HomeActivity and finishes the host activity; on failure it shows
 * an error layout or a toast.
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.LoginRpcResponse
import com.galvibex.android.app.databinding.FragmentDialogSignUpBinding
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.utility.AppsFlyerUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.launch
import timber.log.Timber

class SignUpDialogFragment : BaseDialogFragment() {

    /**
     * Read only in onCreateView, so it must be set before the view is created; newInstance
     * replaces this DAILY_REWARD default with DEFAULT when it receives a null type.
     */
    var type: Type = Type.DAILY_REWARD
    lateinit var binding: FragmentDialogSignUpBinding
    /**
     * Dereferenced with !! inside setGoogle's coroutine, so it must be assigned before that call;
     * if it is null, the resulting exception is caught there and reported as a network-error
     * toast.
     */
    var credentialManager: CredentialManager? = null

    var callback: Callback? = null

    /**
     * Holds the most recent Google ID token sent to loginWithGoogle and stays empty until a valid
     * Google credential arrives.
     */
    var idToken = ""

    /**
     * Empty body, so dismiss requests routed here trigger no extra action in this dialog.
     */
    override fun onDismissRequested() {

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layoutInflater = LayoutInflater.from(context)
        // Uses an inflater built from the fragment's context rather than the supplied one, with no
        // parent and no attach, so the root is returned unattached.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dialog_sign_up, null, false)

        binding.registerButton.setData(ButtonView.Type.WHITE, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
        // DEFAULT falls through to the empty else branch and keeps the layout's own texts; only
        // SAVE_MONEY changes registerText and reveals the save-money icon and info views.
        when (type) {
            Type.DAILY_REWARD -> {
                binding.descriptionText.text = requireContext().getString(R.string.text_don_t_lose_your_money_register_now)

                binding.titleView.setTitle(requireContext().getString(R.string.text_save_your_money))
            }
            Type.UNLOCK_SECTION -> {
                binding.descriptionText.text = requireContext().getString(R.string.text_register_to_win_real_cash)
                binding.titleView.setTitle(requireContext().getString(R.string.text_unlock_section))
            }
            Type.PURCHASE -> {
                binding.descriptionText.text = requireContext().getString(R.string.text_as_a_guest_you_could_lose_your_purchase)
                binding.titleView.setTitle(requireContext().getString(R.string.text_register_your_account))
            }
            Type.WITHDRAW -> {
                binding.descriptionText.text = requireContext().getString(R.string.text_register_to_withdraw)
                binding.titleView.setTitle(requireContext().getString(R.string.text_save_your_money))
            }
            Type.SAVE_MONEY -> {
                binding.descriptionText.text = requireContext().getString(R.string.text_don_t_lose_your_money)

                binding.registerText.text = requireContext().getString(R.string.text_register_now)

                binding.titleView.setTitle(requireContext().getString(R.string.text_registration))

                binding.saveMoneyIcon.visibility = android.view.View.VISIBLE
                binding.saveMoneyInfo.visibility = android.view.View.VISIBLE
            }
            else -> {

            }
        }

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, PressEffectListener.Type.BUTTON_SOLID))
        // Click codes are 1 for close, 0 for the register area, 2 for continue and 3 for go back;
        // the register area gets no press-effect touch listener.
        binding.closeBtn.setOnClickListener(SignUpDialogClickListener(this, 1))
        binding.registerBtnLayout.setOnClickListener(SignUpDialogClickListener(this, 0))

        binding.continueBtn.setOnTouchListener(PressEffectListener(binding.continueBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.continueBtn.setOnClickListener(SignUpDialogClickListener(this, 2))

        binding.goBackBtn.setOnTouchListener(PressEffectListener(binding.goBackBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.goBackBtn.setOnClickListener(SignUpDialogClickListener(this, 3))

        return binding.root
    }

    val mFacebookAndGoogleCallback = object : ApiManager.SimpleCallback<LoginRpcResponse>() {
        override fun onNext(response: LoginRpcResponse) {
            // When the fragment is no longer attached, the response is dropped entirely, so
            // nothing is saved and no navigation happens; requireContext below relies on this
            // check.
            if (isAdded) {
                Timber.d("Register via Facebook was successful")
                // The chained !! means a response missing result, user or about throws inside
                // onNext before anything is stored.
                UnchangingPrefsUtils.resetInitialDialogs(response.result!!.user!!.about!!.isNewRegistration)
                val profile = Profile(response.result!!.user!!)
                // Posting defers setting the logged-in user to a later message on the current
                // thread's looper instead of doing it immediately.
                Handler().post { Profile.setLoggedInUser(profile) }
                context?.let {
                    FirebaseAnalyticsUtils.logEvent2(
                        it,
                        "registration_completed",
                        Bundle()
                    )
                }

                mPrefsHelper.saveInt(profile.level, "pref_user_level")

                mPrefsHelper.saveInt(profile.experience, "pref_user_exp")

                // Both the refresh and the auth tokens are written before navigation, under fixed
                // preference keys.
                mPrefsHelper.saveString(
                    "pref_jwt_refresh_auth_token",
                    response.result!!.tokens!!.refresh
                )
                mPrefsHelper.saveString(
                    "pref_jwt_auth_token",
                    response.result!!.tokens!!.authenticate
                )

                // A new registration saves the referral, records a Google sign-up and passes true
                // to navigateTo; a returning user records a login and passes false.
                if (profile.isNewRegistration) {
                    Utility.saveReferral(mPrefsHelper, response.result!!.referral, false)
                    AppsFlyerUtils.trackSignUpComplete(requireContext(), AppsFlyerUtils.SIGN_UP_GOOGLE)
                    HomeActivity.navigateTo(requireContext(), true)
                } else {
                    AppsFlyerUtils.trackLogin(requireContext())
                    HomeActivity.navigateTo(requireContext(), false)
                }
                // Finishes the hosting activity after HomeActivity has been started, so the user
                // cannot return to it with back.
                activity?.finish()
            }
        }

        override fun onError(t: Throwable) {
            Timber.e("Unable to make register request")
            if (t is RpcClientException) {
                val exception = t

                // RPC error code 1000 swaps contentLayout for errorLayout inside the dialog; any
                // other code, and any non-RPC throwable, only shows the network-error toast.
                if (exception.code == 1000) {
                    binding.errorLayout.visibility = android.view.View.VISIBLE
                    binding.contentLayout.visibility = android.view.View.GONE
                } else MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            } else {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }
        }
    }

    fun handleCredentialResponse(credentialResponse: GetCredentialResponse) {
        val credential = credentialResponse.credential

        when (credential) {
            is CustomCredential -> {
                // Only custom credentials of the Google ID token type are accepted; any other
                // credential is logged as unexpected and ignored.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        try {
                            // The token is stored and sent only when the host activity is a
                            // NetworkActivity; otherwise the credential is silently discarded.
                            if (activity != null && activity is NetworkActivity) {
                                val myActivity = activity
                                idToken = googleIdTokenCredential.idToken
                                (myActivity as NetworkActivity).loginWithGoogle(idToken, mFacebookAndGoogleCallback)
                            }
                        } catch (e: ApiException) {
                            e.printStackTrace()
                        }
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.d(
                            "pikaboo",
                            "Received an invalid google id token response",
                            e
                        )
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Log.e(RegistrationViaSocialsDialogFragment.TAG, "Unexpected type of credential")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                Log.e(RegistrationViaSocialsDialogFragment.TAG, "Unexpected type of credential")
            }
        }
    }

    fun setGoogle(request: GetCredentialRequest) {
        // Runs in the fragment's lifecycleScope, so the suspended getCredential call is cancelled
        // if that lifecycle is destroyed.
        lifecycleScope.launch {
            try {

                //For google sign in
                val result = credentialManager!!.getCredential(
                    requireContext(),
                    request
                )
                // Reached only after getCredential returns; a cancelled picker or a missing
                // credential surfaces as an exception in the catch below.
                handleCredentialResponse(result)

            } catch (e: Exception) {
                e.printStackTrace()
                // Shows the toast only while the fragment is still attached.
                if (isAdded) MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }
        }
    }
    /**
     * Supplied through newInstance and kept in the callback field for the dialog's button
     * handling.
     */
    interface Callback {
        fun keepPlaying()
    }

    companion object {
        val TAG = Utility.simpleNameOf(SignUpDialogFragment::class.java)

        /**
         * Returns new instance of [SignUpDialogFragment].
         */
        fun newInstance(type: Type?, callback: Callback?): SignUpDialogFragment {
            val instance = SignUpDialogFragment()
            // A null type becomes DEFAULT, which leaves the layout's default title and
            // description.
            instance.type = type ?: Type.DEFAULT
            instance.callback = callback
            return instance
        }

        enum class Type {
            DEFAULT,
            DAILY_REWARD,
            WITHDRAW,
            PURCHASE,
            UNLOCK_SECTION,
            SAVE_MONEY,
        }
    }
}
