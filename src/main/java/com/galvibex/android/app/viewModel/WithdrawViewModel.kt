/*
 * Backs the withdraw screen: refreshWithdrawData fetches recent withdrawals and the payout account
 * state in one batch, and connectPayPal sends a code together with a fresh account-state request.
 * Both route each reply entry by its request id, post balance and withdrawals through LiveData,
 * and keep banned, the button link, user details and the connected flag in plain fields. Loading
 * is set true before each call and false on every reply or error.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.ConnectPayPalRpcRequest
import com.galvibex.android.app.client.rpc.request.GetLastTransactionsRpcRequest
import com.galvibex.android.app.client.rpc.request.LastWithdrawInfoRpcRequest
import com.galvibex.android.app.client.rpc.response.ConnectPayPalRpcResponse
import com.galvibex.android.app.client.rpc.response.GetLastTransactionsRpcResponse
import com.galvibex.android.app.client.rpc.response.LastWithdrawInfoRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.LastWithdrawal
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.PayPalUserInfo
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.MessageUtils
import javax.inject.Inject

class WithdrawViewModel @Inject constructor() : BaseViewModel() {

    val balance = MutableLiveData<Int>()
    val withdrawals = MutableLiveData<ArrayList<LastWithdrawal>>()

    /**
     * Plain fields: a change here notifies no observer.
     */
    var banned = false
    /**
     * Starts as an empty string, not null, and stays so until an account-state reply with a result
     * arrives.
     */
    var paypalButtonLink: String? = ""
    var paypalUserInfo: PayPalUserInfo? = null
    var paypalConnected = false

    fun refreshWithdrawData() {
        val loggedInUser = Profile.getLoggedInUser()
        // Anonymous users skip the network call and just clear loading; a null user does not match
        // 1, so it goes on to the request.
        if (loggedInUser?.isAnonymous == 1) {
            loadingState.postValue(false)
            return
        }

        loadingState.postValue(true)

        val body = ArrayList<Any>()
        // Asks for recent transactions with fixed pagination arguments; the account-state request
        // rides in the same batch so one reply refreshes both.
        val lastTransactionsRequest = GetLastTransactionsRpcRequest(Pagination(10, 0))
        body.add(lastTransactionsRequest)
        body.add(LastWithdrawInfoRpcRequest())

        val call = apiService.batchDifferentRequest(body)

        ApiManager.makeApiCall(call, object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                loadingState.postValue(false)

                response.forEach {
                    when (ApiHelper.getResponseId(it)) {

                        GetLastTransactionsRpcRequest.REQUEST_ID -> {
                            val lastTransactionsResponse = ApiHelper.getResponse(it, GetLastTransactionsRpcResponse::class.java)

                            // banned, balance and withdrawals change only when the entry has a
                            // result; otherwise earlier values remain. For a user with no money
                            // object, balance posts 0.
                            lastTransactionsResponse.result?.let {
                                banned = lastTransactionsResponse.user?.isBanned ?: false
                                val balanceCents = lastTransactionsResponse.user?.money?.tokenCentsInt ?: 0
                                balance.postValue(balanceCents)

                                withdrawals.postValue(lastTransactionsResponse.result!!.withdrawals)
                            }
                            loadingState.postValue(false)
                        }

                        LastWithdrawInfoRpcRequest.REQUEST_ID -> {
                            val lastWithdrawInfoRpcResponse = ApiHelper.getResponse(it, LastWithdrawInfoRpcResponse::class.java)
                            // A missing result keeps the previous link, flag and user details.
                            lastWithdrawInfoRpcResponse.result?.let {
                                paypalButtonLink = lastWithdrawInfoRpcResponse.result!!.paypalAccountButtonLink
                                paypalConnected = lastWithdrawInfoRpcResponse.result!!.paypalAccountConnected
                                paypalUserInfo = lastWithdrawInfoRpcResponse.result!!.paypalUserDetail
                            }
                        }
                    }
                }
            }

            // On failure only loading is cleared; balance, withdrawals and the fields keep their
            // last values.
            override fun onError(t: Throwable) {
                loadingState.postValue(false)
            }

        })
    }

    fun connectPayPal(code: String) {
        loadingState.postValue(true)

        val body = ArrayList<Any>()
        val connectPayPalRequest = ConnectPayPalRpcRequest(code)
        body.add(connectPayPalRequest)
        // Account state is requested alongside the connect so the fields reflect the server after
        // connecting.
        body.add(LastWithdrawInfoRpcRequest())

        val call = apiService.batchDifferentRequest(body)

        ApiManager.makeApiCall(call, object : ApiManager.SimpleCallback<ArrayList<Any>>() {
            override fun onNext(response: ArrayList<Any>) {
                loadingState.postValue(false)

                response.forEach {
                    when (ApiHelper.getResponseId(it)) {

                        ConnectPayPalRpcRequest.REQUEST_ID -> {
                            val connectPayPalResponse = ApiHelper.getResponse(it, ConnectPayPalRpcResponse::class.java)

                            // A non-null result sets the flag at once; a null result shows an
                            // error toast and leaves the flag unchanged.
                            if (connectPayPalResponse.result != null) {
                                paypalConnected = true
                            } else {
                                MessageUtils.showToast(R.string.text_connect_paypal_error)
                            }

                            loadingState.postValue(false)
                        }

                        LastWithdrawInfoRpcRequest.REQUEST_ID -> {
                            val lastWithdrawInfoRpcResponse = ApiHelper.getResponse(it, LastWithdrawInfoRpcResponse::class.java)
                            // Whichever entry comes later in the reply sets paypalConnected last,
                            // so this server value can replace the true set by the connect entry.
                            lastWithdrawInfoRpcResponse.result?.let {
                                paypalButtonLink = lastWithdrawInfoRpcResponse.result!!.paypalAccountButtonLink
                                paypalConnected = lastWithdrawInfoRpcResponse.result!!.paypalAccountConnected
                                paypalUserInfo = lastWithdrawInfoRpcResponse.result!!.paypalUserDetail
                            }
                        }
                    }
                }
            }

            // No toast here, unlike a null connect result; only loading is cleared.
            override fun onError(t: Throwable) {
                loadingState.postValue(false)
            }

        })
    }

}
