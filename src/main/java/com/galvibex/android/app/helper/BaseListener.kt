package com.galvibex.android.app.helper

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import timber.log.Timber

/**
 * Result of an ad action the rewarded-video helper reported; the server grants the reward, so
 * only the outcome is logged with the action it was for.
 */
class BaseListener(private val helper: RewardedVideoHelper) : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {

    override fun onNext(response: BaseJsonRpcResponse) {
        Timber.d("Ad action %s saved", helper.adAction)
    }

    override fun onError(t: Throwable) {
        Timber.e("Unable to save ad action %s (%s)", helper.adAction, t.message)
    }
}
