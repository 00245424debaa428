/*
 * Opens NewGameActivity for the game in a get-game reply, passing HomeActivity's gameplay result
 * launcher when the host is one. Errors are dropped in onError.
 */
package com.galvibex.android.app.utility

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.GetGameRpcResponse
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.base.NetworkActivity

class TestBannerGameCallback(private val networkActivity: NetworkActivity) :
    ApiManager.SimpleCallback<GetGameRpcResponse>() {

    override fun onError(t: Throwable) {
        //no implementation
    }

    override fun onNext(response: GetGameRpcResponse) {
        // A missing result or game returns here without navigating, so the tap that started the
        // request shows nothing visible.
        val game = response.result?.game ?: return
        NewGameActivity.navigateTo(
            networkActivity,
            game,
            null,
            ScreenName("firebase dialog", null, null),
            null,
            resultLauncher = (networkActivity as? HomeActivity)?.gameplayResultLauncher
        )
    }

}
