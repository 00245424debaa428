package com.galvibex.android.app.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.LastWithdrawInfoRpcRequest
import com.galvibex.android.app.client.rpc.request.RequestWithdrawalRpcRequest
import com.galvibex.android.app.model.PayPalUserInfo
import com.galvibex.android.app.utility.Utility
import javax.inject.Inject

class WithdrawFormViewModel @Inject constructor() : BaseViewModel() {

    val claimingMessage = ObservableField<String>()
    var paypalUserInfo: PayPalUserInfo? = null
    val completed = MutableLiveData<Boolean>()
    val submitFailed = MutableLiveData<Boolean>()

    init {
        // The stored cent balance is converted by formatAmount for display.
        claimingMessage.set(AppController.appContext.getString(R.string.text_claiming_x, Utility.formatAmount(prefsHelper.getInt("pref_user_usd_cents"))))
        // Starts false. True is posted after a successful submit, and also when the data load
        // fails.
        completed.postValue(false)
    }

    /**
     * Fetches the connected PayPal account's details that the form is filled with.
     */
    fun loadData() {
        val body = ArrayList<Any>()
        body.add(LastWithdrawInfoRpcRequest())
        ApiManager.makeApiCall(apiService.batchDifferentRequest(body), WithdrawFormViewModelLoadDataCallback(this))
    }

    /**
     * Sends the withdrawal with the form's details; the answer closes the form, or tells why it was refused.
     */
    fun submit(fullName: String, street: String, city: String, zipCode: String, country: String, accountName: String) {
        loadingState.postValue(true)
        ApiManager.makeApiCall(apiService.baseRequest(RequestWithdrawalRpcRequest(fullName, street, city, zipCode, country, accountName)), WithdrawFormViewModelSubmitCallback(this))
    }
}
