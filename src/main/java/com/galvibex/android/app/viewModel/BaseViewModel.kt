package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.common.SharedPrefsHelper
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

}
