package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.response.ResultResponse
import com.galvibex.android.app.common.SharedPrefsHelper
import com.galvibex.android.app.helper.ApiHelper
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiNewService

    @Inject
    lateinit var prefsHelper: SharedPrefsHelper

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Injection runs in the base init, before subclass property initializers, so apiService and
     * prefsHelper are ready there.
     */
    init {
        (AppController.appContext as AppController).appComponent.inject(this)
        // Observers start from a not-loading state.
        loadingState.postValue(false)
    }

    /**
     * The result of the response to the request with this id in a batch's responses, read as
     * responseClass; null when the batch has no such response or it carries no result.
     */
    fun <R, T : ResultResponse<R>> getResultFromResponses(responses: ArrayList<Any>?, requestId: String, responseClass: Class<T>): R? {
        val response = responses?.firstOrNull { ApiHelper.getResponseId(it) == requestId } ?: return null
        return ApiHelper.getResponse(response, responseClass).result
    }
}
