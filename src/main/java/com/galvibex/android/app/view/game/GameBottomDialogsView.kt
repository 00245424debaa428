/*
 * Stacks the overlay layers of the game screen: a state view, two dialog views, a cover image, a
 * top overlay that swallows clicks, and a loading view. setData must be called after inflation. It
 * passes the game data to the child views and picks a loading variant based on a stored mission
 * order. It then observes the game state, and each state change decides which layers to hide. On a
 * first load, the loading view stays up for at least the remotely configured minimum time.
 */
package com.galvibex.android.app.view.game

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutGameBottomDialogsBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.utility.game.ScreenControllerInterface

class GameBottomDialogsView : FrameLayout {
    var firstLoading: Boolean = false
    lateinit var gameLiveData: GameLiveData
    lateinit var root: LayoutGameBottomDialogsBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        root = LayoutGameBottomDialogsBinding.inflate(LayoutInflater.from(context), this, true)
        setWidgets()
    }

    private fun setWidgets() {
        // Empty listener makes the overlay consume clicks
        root.topOverlay.setOnClickListener { }
        // The overlay starts 51 dp plus the stored notch height from the top, so that strip stays
        // uncovered and clickable.
        val params: FrameLayout.LayoutParams = root.topOverlay.layoutParams as FrameLayout.LayoutParams
        val notchHeight = UnchangingPrefsUtils.getPrefs().getInt("notch_height", 0)
        params.topMargin = Utility.dpToPxInt(51) + notchHeight
        root.topOverlay.layoutParams = params
    }

    fun setData(viewLifecycleOwner: LifecycleOwner, gameLiveData: GameLiveData,
                gameController: GameController, screenControllerInterface: ScreenControllerInterface) {
        this.gameLiveData = gameLiveData
        root.gameStateView.setData(viewLifecycleOwner, gameLiveData)
        root.screenDialogView.setData(viewLifecycleOwner, gameLiveData, screenControllerInterface)
        root.gameDialogView.setData(viewLifecycleOwner, gameLiveData, screenControllerInterface)
        val orderNumber = PrefsUtils.getIntPref("finished_mission_order", 0)
        // A stored order of 0, which is also the default when the pref is missing, selects loading
        // variant 1; any other value selects variant 2.
        firstLoading = orderNumber == 0
        if (firstLoading) {
            root.loadingView.setData(1)
            root.loadingView.visibility = VISIBLE
        } else {
            root.loadingView.setData(2)
            root.loadingView.visibility = VISIBLE
        }
        // The loading view stays for at least the remotely configured minimum time
        var showLoadingUntil: Long =
            DateUtils.getServerTimeMillis() + RemoteConfig.getIntValue("app_minimum_loading_time", 0) * 1000
        var loadingStartTimeMillis: Long = DateUtils.getServerTimeMillis()
        ImageUtils.loadImageWithPlaceholder(context, root.gameCover,
            gameLiveData.game.image, R.drawable.ic_game_placeholder)
        gameLiveData.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                GameLiveData.State.LOADED -> {
                    // On a first load only the loading view is hidden, possibly after a delay; the
                    // cover and overlay stay visible.
                    if (firstLoading) {
                        // Milliseconds elapsed since setData ran, narrowed to Int for the
                        // analytics bundle.
                        val loadingTime = (DateUtils.getServerTimeMillis() - loadingStartTimeMillis).toInt()
                        val bundle = Bundle()
                        // The order is fixed at 1 here because firstLoading is only true when the
                        // stored order was 0.
                        val orderNumber = 1
                        bundle.putInt("overall_mission_order", orderNumber)
                        bundle.putInt("loading_time", loadingTime)
                        FirebaseAnalyticsUtils.logEvent2(context, "gameplay_ready", bundle)

                        // For example, with a 3 s minimum and a load that took 1.2 s, about 1800
                        // ms remain, so the hide is posted with that delay. If loading took longer
                        // than the minimum, the hide runs at once.
                        val timeLeftToShowLoading = showLoadingUntil - DateUtils.getServerTimeMillis()
                        if (timeLeftToShowLoading > 0) {
                            // Handler() binds to the looper of the current thread, which is the
                            // main thread here because LiveData observers run there.
                            Handler().postDelayed({
                                root.loadingView.closed()
                                root.loadingView.visibility = GONE
                            }, timeLeftToShowLoading)
                        } else {
                            root.loadingView.closed()
                            root.loadingView.visibility = GONE
                        }
                    } else {
                        root.loadingView.closed()
                        root.loadingView.visibility = GONE
                        root.gameCover.visibility = GONE
                        root.topOverlay.visibility = GONE
                    }
                }
                GameLiveData.State.STARTED -> {
                    root.gameCover.visibility = GONE
                    root.topOverlay.visibility = GONE
                    root.loadingView.closed()
                    root.loadingView.visibility = GONE
                }
                else -> {
                    root.gameCover.visibility = GONE
                    root.topOverlay.visibility = GONE
                }
            }
        }
    }
}
