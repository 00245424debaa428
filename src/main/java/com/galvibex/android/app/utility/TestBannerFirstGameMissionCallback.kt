/*
 * Turns a quest-slots reply into navigation: the first quest slot is wrapped in NewGame and opened
 * in NewGameActivity. Failures reach the empty onError, so the user stays on the current screen.
 */
package com.galvibex.android.app.utility

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.GetQuestSlotsRpcResponse
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.base.NetworkActivity

class TestBannerFirstGameMissionCallback(private val networkActivity: NetworkActivity) :
    ApiManager.SimpleCallback<GetQuestSlotsRpcResponse>() {

    override fun onError(t: Throwable) {
        //no implementation
    }

    override fun onNext(response: GetQuestSlotsRpcResponse) {
        // A null result, a null slot list or an empty list all give null here, and then nothing
        // opens.
        val quest = response.result?.questSlots?.firstOrNull()
        // Null unless the host is a HomeActivity, in which case no launcher receives the gameplay
        // result.
        val gameplayResultLauncher = (networkActivity as? HomeActivity)?.gameplayResultLauncher
        if (quest != null) {
            NewGameActivity.navigateTo(
                networkActivity,
                NewGame(quest),
                quest,
                ScreenName("firebase dialog", "quest", null),
                null,
                resultLauncher = gameplayResultLauncher
            )
        }
    }

}
