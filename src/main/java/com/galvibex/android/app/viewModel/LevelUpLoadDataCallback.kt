/*
 * Copies a levels-and-tiers reply into LevelUpViewModel, stores the levels through Level.setLevels
 * and signals completion on loadedLiveData.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.client.rpc.response.GetLevelsAndTiersRpcResponse
import io.reactivex.disposables.Disposable

class LevelUpLoadDataCallback(private val viewModel:LevelUpViewModel) : ApiManager.SimpleCallback<GetLevelsAndTiersRpcResponse>(){


    override fun onSubscribe(disposable: Disposable) {

    }

    override fun onNext(rpcResponse: GetLevelsAndTiersRpcResponse) {
        viewModel.unlockLevel = rpcResponse.result?.unlockLevel
        // A missing result yields a null unlockLevel and an empty level list, and loadedLiveData
        // is still set to true.
        viewModel.levels = rpcResponse.result?.levels ?: java.util.ArrayList()
        Level.setLevels(viewModel.levels, viewModel.prefsHelper)
        viewModel.loadedLiveData.postValue(true)
    }

    override fun onError(t: Throwable) {

    }

}
