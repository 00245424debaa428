/*
 * Hosts a NewGameFragment in the container view for one game. The game comes from the launch
 * intent; when the intent has none, it is fetched from the current-level-missions API call, and
 * the activity finishes if that call fails or returns no game. A fragment restored by the system
 * is reused instead of adding a new one. Back presses go first to the topmost bottom sheet, then
 * to the fragment, and onDestroy releases and destroys the fragment's web view.
 */
package com.galvibex.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.fragment.NewGameFragment
import jalratia.ViewWindowHelper

class NewGameActivity : BillingBaseActivity() {
    /**
     * Set in onCreate, or later in the API callback, so it can still be uninitialized during a
     * pending or failed fetch; every use checks isInitialized first.
     */
    lateinit var fragment: NewGameFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_new_game
    }

    override fun onBackPressed() {
        try {
            // Reversing the fragment list makes the most recently added bottom sheet the one
            // found, so with two sheets stacked each back press dismisses only the top one.
            val registeredFragment = supportFragmentManager.fragments.reversed().filterIsInstance<BaseBottomSheetDialogFragment>().firstOrNull()
            if (registeredFragment != null) {
                registeredFragment.dismiss()
            } else if (this::fragment.isInitialized) {
                // Once the fragment exists, back handling is left entirely to it and super is not
                // called here.
                fragment.handleBackAction()
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            // Any exception while finding or dismissing a sheet falls back to the default back
            // behaviour.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display cutouts exist only on API 28 (P) and later.
            ViewWindowHelper.setCutoutShortEdges(window.attributes)
        }

        // Null when the caller launched without a game, which selects the fetch branch below.
        val game = intent.getParcelableExtra<NewGame>(EXTRA_GAME)

        // The game is fetched from the current level missions. The activity finishes if the
        // response has no game or the call fails. A fragment restored by the system is kept.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? NewGameFragment
        // Checked before the intent game so that recreation does not add a second fragment on top
        // of the restored one.
        if (restored != null) {
            fragment = restored
        } else if (game == null) {

            ApiManager.makeApiCall(
                apiService.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()),
                object: ApiManager.SimpleCallback<GetCurrentLevelMissionsRpcResponse>() {
                    override fun onNext(response: GetCurrentLevelMissionsRpcResponse) {
                        // Both result and game are null-checked here, which is what the two !! on
                        // the next lines rely on.
                        if (response.result?.game != null) {
                            try {
                                this@NewGameActivity.fragment = NewGameFragment.newInstance(response.result!!.game!!)
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.container, fragment)
                                    .commit()
                            } catch (e: IllegalStateException) {
                                // A fragment commit after the activity's state has been saved
                                // throws IllegalStateException; in that case the activity finishes
                                // instead of staying empty.
                                e.printStackTrace()
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Any failure of the call closes the screen.
                        finish()
                    }
                }
            )
        } else {
            fragment = NewGameFragment.newInstance(game)
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
        }
    }

    override fun onDestroy() {
        // The web view is reached through the fragment's binding, so both the fragment and a
        // non-null binding are required.
        if (this::fragment.isInitialized && fragment.binding != null) {
            fragment.binding!!.webView.release()
            fragment.binding!!.webView.destroy()
        }
        super.onDestroy()

    }

    companion object {
        private const val EXTRA_GAME = "extra_game"

        fun navigateTo(context: Context, game: NewGame?) {
            val intent = Intent(context, NewGameActivity::class.java)
            // The extra is put only for a non-null game; without it onCreate takes the API fetch
            // path.
            game?.apply { intent.putExtra(EXTRA_GAME, this) }
            context.startActivity(intent)
        }

        fun navigateTo(context: Context, game: NewGame?, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, NewGameActivity::class.java)
            game?.apply { intent.putExtra(EXTRA_GAME, this) }
            resultLauncher.launch(intent)
        }

        fun navigateTo(context: Context, game: NewGame, quest: Quest?, screenName: ScreenName, algorithm: String?, resultLauncher: ActivityResultLauncher<Intent>? = null, firstGameplay: Boolean = false, playAgain: Boolean = false) {
            // Only game and the optional launcher are used: a launcher selects the
            // launch-for-result overload, otherwise the activity is started directly.
            if (resultLauncher != null) navigateTo(context, game, resultLauncher) else navigateTo(context, game)
        }
    }
}
