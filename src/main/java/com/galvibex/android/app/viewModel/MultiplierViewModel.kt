/*
 * Holds the unlock level and level list. loadData starts one request, and
 * MultiplierLoadDataCallback fills both and ends loading.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetLevelsAndTiersRpcRequest
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.model.UnlockLevel
import javax.inject.Inject

class MultiplierViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Plain field, not LiveData; read it when levels emits.
     */
    var unlockLevel: UnlockLevel? = null
    val levels = MutableLiveData<ArrayList<Level>>()

    /** Loads the levels and tiers; MultiplierLoadDataCallback hands them to [levels]. */
    fun loadData() {
        // Set true before the call; the callback clears it on both success and error.
        loadingState.postValue(true)
        ApiManager.makeApiCall(apiService.getLevelsAndTiers(GetLevelsAndTiersRpcRequest()), MultiplierLoadDataCallback(this))
    }
}
