/*
 * Sends profile edits, either a photo or a set of names, as a one-request batch RPC and reports
 * the outcome through a Callback. Both updateProfile overloads store the callback and go through
 * sendUpdate, which raises loadingState. processUpdateProfileResponses then handles the reply: on
 * success it saves tokens and the logged-in Profile. It lowers loadingState on every path.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.UpdateProfileRpcRequest
import com.galvibex.android.app.client.rpc.response.UpdateProfileRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject
import timber.log.Timber

class EditProfileViewModel @Inject constructor() : BaseViewModel() {
    interface Callback {
        fun success(message: String)
        fun failed(text:String)
    }

    /**
     * Replaced on every updateProfile call. Responses read it when they arrive, so they reach
     * whichever callback was stored last.
     */
    var callback: Callback? = null

    /**
     * Sends a new profile photo (base64).
     */
    fun updateProfile(photoBase64: String, callback: Callback) {
        this.callback = callback
        sendUpdate(UpdateProfileRpcRequest(null, null, null, null, photoBase64))
    }

    fun updateProfile(lastName: String, firstName: String, nickname: String, callback: Callback) {
        this.callback = callback
        // The request takes nickname, firstName and lastName in that order, which is the reverse
        // of this method's parameter order.
        sendUpdate(UpdateProfileRpcRequest(nickname, firstName, lastName, null, null))
    }

    private fun sendUpdate(request: UpdateProfileRpcRequest) {
        loadingState.postValue(true)
        ApiManager.makeApiCall(apiService.batchDifferentRequest(arrayListOf<Any>(request)), object : ApiManager.SimpleCallback<java.util.ArrayList<Any>>() {
            override fun onNext(responses: java.util.ArrayList<Any>) {
                processUpdateProfileResponses(this@EditProfileViewModel, responses)
            }

            override fun onError(error: Throwable) {
                loadingState.postValue(false)
                callback?.failed(Utility.getString(R.string.msg_network_error))
            }
        })
    }

    companion object {
        fun processUpdateProfileResponses(model: EditProfileViewModel, responses: java.util.ArrayList<Any>) {
            for (response in responses) {
                val responseId = ApiHelper.getResponseId(response)
                // Only replies whose id equals this string are handled. Each one fires a callback,
                // so a batch with several matching replies calls it several times.
                if ("UpdateProfileRpcRequest" == responseId) {
                    val updateResponse = ApiHelper.getResponse(response, UpdateProfileRpcResponse::class.java)
                    if (updateResponse.hasError()) {
                        // This one error code gets the nickname-taken message, and any other error
                        // falls back to the network message.
                        if (updateResponse.errorCode == -32019) {
                            model.callback?.failed(Utility.getString(R.string.msg_nickname_already_taken))
                        } else {
                            model.callback?.failed(Utility.getString(R.string.msg_network_error))
                        }
                    } else if (updateResponse.newUser == null) {
                        Timber.e("Unable to initGame profile")
                        model.callback?.failed(Utility.getString(R.string.msg_network_error))
                        model.loadingState.postValue(false)
                        // Returns early, so replies after this one in the batch are skipped.
                        // loadingState is lowered here because the final post below is not
                        // reached.
                        return
                    } else {
                        Utility.saveAuthTokens(model.prefsHelper, updateResponse)
                        if (updateResponse.newUser != null) {
                            Profile.setLoggedInUser(Profile(updateResponse.newUser!!))
                        }
                        model.callback?.success(Utility.getString(R.string.msg_profile_updated))
                    }
                }
            }
            model.loadingState.postValue(false)
        }
    }
}
