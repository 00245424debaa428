/*
 * Handles the reply to the account-deletion RPC. On success it clears stale preferences, runs the
 * shared logout routine, drops the static logged-in user, logs an analytics event and only then
 * tells the caller. On error it logs, shows a network toast and leaves every local state in place.
 */
package com.galvibex.android.app.viewModel

import android.os.Bundle
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import timber.log.Timber

class ProfileViewModelDeleteAccountCallback(private val model: ProfileViewModel,
                                            private val callback: ProfileViewModel.LogoutCallback)
    : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    /**
     * The caller's callback is not invoked here, so the caller stays in its current state.
     */
    override fun onError(t: Throwable) {
        Timber.e("Unable to logout user")
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: BaseJsonRpcResponse) {
        Timber.d("Logout was successful")

        // Local session data is cleared before loggedOut, so the caller already sees a logged-out
        // app when it reacts.
        model.prefsHelper.clearStalePrefs()
        Utility.logout(model.prefsHelper, AppController.appContext)
        Profile.setLoggedInUser(null)
        // The event is sent with an empty Bundle, so it carries no parameters.
        FirebaseAnalyticsUtils.logEvent2(AppController.appContext, "account_deleted", Bundle())

        callback.loggedOut()
    }

}
