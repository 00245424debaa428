/*
 * Holds the profile screen's state in three LiveData fields and fills them from the server. At
 * construction the cached logged-in user is posted at once. loadProfile then sends a single
 * batched call carrying three RPCs and routes each reply entry by its id to the matching LiveData.
 * The user entry also stores level and experience in preferences and replaces the static logged-in
 * Profile. logout and deleteAccount hand their replies to separate callback classes, which clear
 * the session and notify the caller. All updates use postValue, which may be called from any
 * thread and delivers on the main thread.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.DeleteAccountRpcRequest
import com.galvibex.android.app.client.rpc.request.GetOfflineBonusInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.LogoutRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSquadInfoRpcResponse
import com.galvibex.android.app.client.rpc.response.GetUserRpcResponse
import com.galvibex.android.app.client.rpc.response.OfflineBonusRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.profile.UserBalance
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.google.gson.GsonBuilder
import javax.inject.Inject

class ProfileViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Starts as the cached user, then is replaced by the fresh GET_USER result or by
     * ProfileViewModelUpdateProfileCallback after an edit.
     */
    val profile = MutableLiveData<Profile>()
    /**
     * Squad and offline-bonus values are posted only when their entry has a non-null result, so
     * observers keep the last value otherwise.
     */
    val squadInfo = MutableLiveData<GetSquadInfoRpcResponse.Result>()
    val offlineBonus = MutableLiveData<OfflineBonusRpcResponse.Result>()

    /**
     * Called only after the server confirms logout or deletion; on a network error the caller
     * hears nothing and a toast is shown instead.
     */
    interface LogoutCallback {
        fun loggedOut()
    }

    init {
        // publish the cached user right away
        profile.postValue(Profile.getLoggedInUser())

        val newBalance = UserBalance(prefsHelper.getInt("pref_user_tickets"),
            prefsHelper.getInt("pref_user_usd_cents"))
    }

    /**
     * One network round trip for three reads. Replies are matched by id rather than position, so
     * their order in the response does not matter.
     */
    fun loadProfile() {
        val requests = ArrayList<Any>()
        requests.add(GetUserRpcRequest(null))
        requests.add(GetSquadInfoRpcRequest())
        requests.add(GetOfflineBonusInfoRpcRequest())

        // The batch endpoint yields untyped entries, which are re-read below through Gson.
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), object: ApiManager.SimpleCallback<ArrayList<Any>>() {

            override fun onError(t: Throwable) {
                // A failure of the batch fails all three reads at once, and none of the LiveData
                // fields change.
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }

            override fun onNext(response: ArrayList<Any>) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                val gson = gsonBuilder.create()

                for (data in response) {
                    // The untyped entry is turned back into a JSON tree so it can be parsed as a
                    // concrete type. asJsonObject throws if an entry is not a JSON object.
                    var jsonObject = gson.toJsonTree(data).asJsonObject
                    var jsonElement = BaseJsonRpcResponse()
                    // Only the envelope is parsed here, to learn the id.
                    jsonElement = gson.fromJson(jsonObject, BaseJsonRpcResponse::class.java)

                    // Ids that match no branch are skipped. If two entries share an id, each one
                    // is posted and the last one wins.
                    when (jsonElement.id) {
                        "GET_USER" -> {
                            val profileResponse = gson.fromJson(gson.toJsonTree(data).asJsonObject, GetUserRpcResponse::class.java)

                            // A null result, as in an error reply, leaves the profile, the
                            // preferences and the static user untouched.
                            if (profileResponse.result != null) {
                                val newBalance = UserBalance(prefsHelper.getInt("pref_user_tickets"),
                                    prefsHelper.getInt("pref_user_usd_cents"))

                                val profile = Profile(profileResponse.result)

                                // save the new user level and experience to shared preferences
                                prefsHelper.saveInt(profile.level, "pref_user_level")
                                prefsHelper.saveInt(profile.experience, "pref_user_exp")

                                // The static user is set before posting, so an observer that reads
                                // Profile.getLoggedInUser sees the same object it receives.
                                Profile.setLoggedInUser(profile)
                                // The qualifier is needed because the local val profile shadows
                                // the field.
                                this@ProfileViewModel.profile.postValue(profile)
                            }
                        }
                        GetSquadInfoRpcRequest.REQUEST_ID -> {
                            // The entry is converted into the typed squad response.
                            val squadInfoResponse = ApiHelper.getResponse(data, GetSquadInfoRpcResponse::class.java)
                            squadInfoResponse.result?.let {
                                squadInfo.postValue(it)
                            }
                        }
                        GetOfflineBonusInfoRpcRequest.REQUEST_ID -> {
                            val offlineBonusResponse = ApiHelper.getResponse(data, OfflineBonusRpcResponse::class.java)
                            offlineBonusResponse.result?.let {
                                offlineBonus.postValue(it)
                            }
                        }
                    }
                }
            }

        })
    }

    /** Ends the session on the server; the callback then clears it here and tells the caller. */
    fun logout(callback: LogoutCallback) {
        ApiManager.makeApiCall(apiService.logout(LogoutRpcRequest()), ProfileViewModelLogoutCallback(this, callback))
    }

    /** Deletes the account on the server; the callback then clears the session as logout does. */
    fun deleteAccount(callback: LogoutCallback) {
        ApiManager.makeApiCall(apiService.deleteAccount(DeleteAccountRpcRequest()), ProfileViewModelDeleteAccountCallback(this, callback))
    }
}
