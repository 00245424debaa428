/*
 * Handles the reply to the logout RPC. On success it clears stale preferences, runs the shared
 * logout routine and resets the static user to null, all before calling loggedOut, so the caller
 * acts on an already cleared session. On error it only logs and shows a network toast, keeping the
 * session.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import timber.log.Timber

class ProfileViewModelLogoutCallback(private val model: ProfileViewModel,
                                     private val callback: ProfileViewModel.LogoutCallback)
    : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onError(t: Throwable) {
        Timber.e("Unable to logout user")
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: BaseJsonRpcResponse) {
        Timber.d("Logout was successful")

        model.prefsHelper.clearStalePrefs()
        Utility.logout(model.prefsHelper, AppController.appContext)
        Profile.setLoggedInUser(null)

        callback.loggedOut()
    }

}
