/*
 * Runs one of three activity actions chosen by the action code given at construction. Code 0
 * reacts to a remote config load result by picking a splash variant and laying out the splash
 * screen. Code 1 returns the result of SplashActivity.registration(). Any other code passes the
 * value to ChangeGameContent as the selected game. The activity must be the subclass each branch
 * casts to.
 */
package com.galvibex.android.app.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import com.galvibex.android.app.R
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.view.button.ButtonView
import timber.log.Timber

class NetworkActivityFunction(private val activity: NetworkActivity?, private val action: Int) : Function1<Any, Any> {

    /**
     * Only action 0 falls through to the final Unit return; the other branches return their call's
     * result directly.
     */
    override fun invoke(value: Any): Any {
        when (action) {
            0 -> {
                // A true value means the remote config loaded; false only logs an error and leaves
                // the layout unchanged.
                if (value as Boolean) {
                    // The config value maps 2 to B, 3 to C and 4 to D. The default 1 and any other
                    // number give A.
                    val type = when (RemoteConfig.getIntValue("app_terms_and_conditions_version", 1)) {
                        2 -> SplashActivity.SplashType.B
                        3 -> SplashActivity.SplashType.C
                        4 -> SplashActivity.SplashType.D
                        else -> SplashActivity.SplashType.A
                    }
                    (activity as SplashActivity).splashType = type
                    activity.findViewById<LinearLayout>(R.id.layout_bottom).visibility = View.VISIBLE
                    when (type) {
                        SplashActivity.SplashType.D -> {
                            // Variant D only reveals the guest button and sets no flows or compose
                            // content.
                            activity.findViewById<ButtonView>(R.id.btn_play_as_guest).visibility = View.VISIBLE
                        }

                        else -> {
                            activity.findViewById<ButtonView>(R.id.btn_play_as_guest).visibility = View.GONE
                            // The flag is false only for variant C, and true for A and B.
                            activity.mutableVisibleFlow.value = type != SplashActivity.SplashType.C
                            when (type) {
                                // Games taken per variant are A 3, B 1 and C 4. For example, a
                                // config value of 3 gives variant C, the flag false and four
                                // games.
                                SplashActivity.SplashType.A -> activity.mutableGamesFlow.value =
                                    activity.takeGames(3)

                                SplashActivity.SplashType.B -> activity.mutableGamesFlow.value = activity.takeGames(1)
                                SplashActivity.SplashType.C -> activity.mutableGamesFlow.value = activity.takeGames(4)
                                else -> {}
                            }
                            activity.findViewById<ComposeView>(R.id.composeView).setContent {
                                PrizesSplashScreen(activity)
                            }
                        }
                    }
                } else {
                    Timber.e("Failed to load remote config")
                }
            }

            1 -> return (activity as SplashActivity).registration()
            else -> return ChangeGameContent.onGameSelected(activity as HomeActivity, value as NewGame)
        }
        return Unit
    }
}
