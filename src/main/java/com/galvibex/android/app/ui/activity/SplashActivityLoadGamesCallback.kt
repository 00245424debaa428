/*
 * Handles the splash screen's initial games batch: each GetGames response replaces the activity's
 * full games list, and in the RemoteConfig.fetch callback the content is hidden, the first five
 * games are published, and the content is shown again 500 ms later. Errors are ignored, leaving
 * games and both flows as they were.
 */
package com.galvibex.android.app.ui.activity

import android.os.Handler
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetGamesRpcRequest
import com.galvibex.android.app.client.rpc.response.GetGamesRpcResponse
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.ApiHelper

class SplashActivityLoadGamesCallback(private val activity: SplashActivity) : ApiManager.SimpleCallback<ArrayList<Any>>() {
	
	override fun onError(error: Throwable) = Unit
	override fun onNext(responses: ArrayList<Any>) {
		for (resp in responses) {
			val requestId = ApiHelper.getResponseId(resp)
			if (requestId == GetGamesRpcRequest.REQUEST_ID) {
				val response =
					ApiHelper.getResponse(resp, GetGamesRpcResponse::class.java)
				activity.games = response.result?.games ?: arrayListOf()
				RemoteConfig.fetch {
					activity.mutableVisibleFlow.value = false
					activity.mutableGamesFlow.value = activity.takeGames(5)
					Handler().postDelayed({ activity.mutableVisibleFlow.value = true }, 500L)
				}
			}
		}
	}
}
