/*
 * Applies the reply to a profile update. The new auth tokens are saved, the static logged-in user
 * is replaced, and the new profile is posted to the view model.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.UpdateProfileRpcResponse
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class ProfileViewModelUpdateProfileCallback(val model: ProfileViewModel) :
    ApiManager.SimpleCallback<UpdateProfileRpcResponse>() {

    override fun onError(t: Throwable) {
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: UpdateProfileRpcResponse) {
        val newUser = response.newUser
        // A reply without a user is treated like a network failure: a toast is shown, and neither
        // the tokens nor the profile change.
        if (newUser == null) {
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            return
        }
        // Tokens are saved from the same response before the profile is swapped.
        Utility.saveAuthTokens(model.prefsHelper, response)

        val newProfile = Profile(newUser)
        Profile.setLoggedInUser(newProfile)

        model.profile.postValue(newProfile)
    }
}
