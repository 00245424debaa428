package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.CheckEmailAvailabilityRpcResponse
import com.galvibex.android.app.exceptions.RpcClientException
import com.galvibex.android.app.model.Avatar
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

/**
 * Saves the nickname and avatar the user had when Save was tapped, once the server reports the
 * nickname free.
 */
internal class CheckNicknameCallback(
    private val fragment: CreateYourProfileDialogFragment,
    private val nickname: String,
    private val avatar: Avatar?
) : ApiManager.SimpleCallback<CheckEmailAvailabilityRpcResponse>() {
    override fun onError(t: Throwable) {
        // A refused check arrives here with the server's code (ApiManager passes only answers
        // without an error to onNext).
        if (t is RpcClientException && t.code == -32602) { // nickname taken
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_nickname_already_taken))
        } else {
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        }
    }

    override fun onNext(response: CheckEmailAvailabilityRpcResponse) {
        // Saving goes ahead only on a present result that reports the nickname as free. A missing
        // result falls through to the error branch.
        if (response.result != null && response.result?.isTaken == false) {
            fragment.saveProfile(nickname, avatar)
        } else if (response.result?.isTaken == true) {
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_nickname_already_taken))
        } else {
            // A null result shows the generic network message.
            MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
        }
    }

}
