/*
 * Runs one web-view match-3 game and the reward and onboarding flow that follows a win.
 * onCreateView builds a GameController and GameCallback around the web view, stores them in the
 * view model, loads data and observes mission and game state. After a win, showProgressDialog puts
 * a Compose progress dialog in binding.progressDialog. Continue fills pendingSheets from
 * onboarding prefs and may show a signpost over it. dismissCallback then shows one queued sheet
 * per dismissal and closes the game once the queue is empty, but only after continue was pressed
 * and while the progress view is hidden.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.MiningGetAllRpcRequest
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.client.rpc.response.MiningGetAllRpcResponse
import com.galvibex.android.app.compose.view.progress.ProgressDialog
import com.galvibex.android.app.compose.view.progress.ProgressDialogCallback
import com.galvibex.android.app.compose.view.signpost.Callback
import com.galvibex.android.app.compose.view.signpost.SignPostDialog
import com.galvibex.android.app.databinding.FragmentNewGameMatch3Binding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.activity.HomeActivity.SignPostType
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.AssetLeaderboardListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.HowStreakWorksBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LottoListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.LuckyGameBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.MiningListBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.PiggyBankBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.RafflesBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.SquadBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.WalletBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.viewModel.NewGameViewModel
import com.galvibex.gamewebview.GameCallback
import kotlin.math.min

/**
 * viewModel and gameViewModel are fields of the base fragment; both are set to the same
 * NewGameViewModel in onCreateView.
 */
class NewGameFragment : BaseGameFragment() {
    /**
     * Assigned in onCreateView; the companion helpers and both callbacks read it, so none of them
     * may run before the view is created.
     */
    lateinit var binding: FragmentNewGameMatch3Binding

    /**
     * Set only in onContinueClicked and never cleared here; until it is true, dismissCallback does
     * nothing, so sheets closed during play do not drain the queue.
     */
    private var continueClicked = false
    /**
     * Replaced by SubscribeUiCallback, appended to by WelcomeDialogCallback, and passed to the
     * progress dialog as its items.
     */
    var rewards = ArrayList<VirtualToken>()
    /**
     * Queue of sheets to show after continue; index 0 is shown next, which is why signpost actions
     * insert their sheet at 0.
     */
    private var pendingSheets = ArrayList<BaseBottomSheetDialogFragment>()

    companion object {

        /**
         * @return A new instance of fragment NewGameFragment.
         */
        fun newInstance(game: NewGame): NewGameFragment {
            val fragment = NewGameFragment()
            val args = Bundle()
            args.putParcelable("extra_game", game)
            fragment.setArguments(args)
            return fragment
        }

        // Clears the Compose content and hides the view. With invoke true it then calls
        // dismissCallback, which can proceed only because the view is now GONE.
        fun hideProgressDialog(fragment: NewGameFragment, invoke: Boolean) {
            fragment.binding.progressDialog.setContent { }
            fragment.binding.progressDialog.visibility = View.GONE

            if (invoke) {
                fragment.dismissCallback.dismissed()
            }
        }

        fun showProgressDialog(fragment: NewGameFragment) {
            val missionCount = fragment.viewModel.levelMissions.size
            val currentMission = fragment.viewModel.levelMissions.firstOrNull { !it.finished }
            // The mission being finished now counts as done, so the count is the first unfinished
            // order. For example, 3 missions with order 2 unfinished gives 2. With no unfinished
            // mission it falls back to 1, and the cap below keeps it at or under missionCount.
            val finished = currentMission?.missionOrder ?: 1
            // The streak is changed in place on the shared live-data object, so each call to this
            // method adds one more day.
            val streak = fragment.viewModel.gameLiveData.streak
            // Read before the increment, so justWinStreak is false only if the streak was already
            // at its maximum before this win.
            val streakAlreadyMaxLength = streak?.isAtMaxStreak == true
            if (streak?.active == true) {
                // Capped at maxStreak: current 4 with max 5 becomes 5, and current 5 stays 5.
                streak.currentStreak = min(streak.currentStreak + 1, streak.maxStreak)
            }
            fragment.binding.progressDialog.setContent {
                ProgressDialog(
                    missionsCount = missionCount,
                    finishedMission = min(finished, missionCount),
                    drawFlow = fragment.viewModel.mutableDrawFlow,
                    leaderboardFlow = fragment.viewModel.mutableLeaderboardFlow,
                    callback = fragment.progressCallback,
                    chestUrl = fragment.viewModel.levelMissions.firstOrNull()?.levelReward?.assetPack?.closedImage,
                    streak = streak,
                    justWinStreak = !streakAlreadyMaxLength,
                    items = fragment.rewards
                )
            }
            // Visibility is set after the content because dismissCallback uses VISIBLE to mean a
            // dialog is still on screen.
            fragment.binding.progressDialog.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the progress dialog's actions; onContinueClicked builds the post-game queue, and the
     * open methods show single feature sheets on demand.
     */
    private val progressCallback = object : ProgressDialogCallback {
        override fun onContinueClicked() {
            continueClicked = true
            // A new list for each continue, so sheets left from an earlier pass are not shown
            // again.
            pendingSheets = ArrayList()
            // invoke = false so dismissCallback does not start on the queue before the checks
            // below have filled it.
            hideProgressDialog(this@NewGameFragment, invoke = false)

            // Signpost branches run in order, and each setContent replaces what an earlier branch
            // set. Only the last matching signpost is displayed; each check with checkEquality = true
            // matches only at its exact mission step.
            if (PrefsUtils.isLeaderboardOnboarding(checkEquality = true)) {
                // Showing the view again makes the dismissed() call at the end of this method a
                // no-op. The queued sheets then wait until a signpost action hides the view with
                // invoke = true.
                binding.progressDialog.visibility = View.VISIBLE
                binding.progressDialog.setContent {
                    SignPostDialog(
                        type = SignPostType.LEADERBOARD,
                        leaderboardFlow = viewModel.leaderboardFlow,
                        callback = object : Callback {
                            override fun openFeature(type: SignPostType) {
                                // Removing any existing leaderboard sheet before inserting at 0
                                // keeps one copy and shows it first.
                                pendingSheets.removeIf { it is AssetLeaderboardBottomSheetFragment }
                                pendingSheets.add(
                                    0,
                                    AssetLeaderboardBottomSheetFragment.newInstance(viewModel.leaderboardFlow.value!!)
                                )
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun onSignPostDialogClosed() {
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun playNextMission(game: NewGame?) {
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun changeGame() {
                            }

                        }
                    )
                }
            }

            if (PrefsUtils.isDrawOnboarding(checkEquality = true)) {
                binding.progressDialog.visibility = View.VISIBLE
                binding.progressDialog.setContent {
                    SignPostDialog(
                        type = SignPostType.DRAW,
                        drawFlow = viewModel.drawFlow,
                        callback = object : Callback {
                            override fun openFeature(type: SignPostType) {
                                // The draw sheet is queued only if the user can pay the entry fee;
                                // otherwise the signpost just closes and the queue continues.
                                if (viewModel.drawFlow.value?.entryFeeVirtualToken?.haveEnough() == true) {
                                    pendingSheets.removeIf { it is DrawBottomSheetFragment }
                                    pendingSheets.add(
                                        0,
                                        DrawBottomSheetFragment.newInstance(viewModel.drawFlow.value!!)
                                    )
                                }

                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun onSignPostDialogClosed() {
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun playNextMission(game: NewGame?) {
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun changeGame() {
                            }

                        }
                    )
                }
            } else if (PrefsUtils.isDrawOnboarding(checkEquality = false)) {
                // Past the draw onboarding step but not exactly on it: a draw sheet is appended at
                // the end only if the user is not yet taking part and can pay. A null draw value
                // fails both comparisons and adds nothing.
                if (viewModel.drawFlow.value?.participating() == false &&
                    viewModel.drawFlow.value?.entryFeeVirtualToken?.haveEnough() == true
                ) {
                    pendingSheets.add(DrawBottomSheetFragment.newInstance(viewModel.drawFlow.value!!))
                }
            }

            // The mission step for each of these checks is read from a RemoteConfig key, and the
            // number given in each call is passed along with it.
            if (PrefsUtils.isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_mining", 3), true)) {
                // null means no mining is pinned in the list.
                pendingSheets.add(MiningListBottomSheetFragment.newInstance(null))
            }

            if (PrefsUtils.isMissionStepReached(RemoteConfig.getIntValue("app_onboarding_withdraw", 1), true)) {
                pendingSheets.add(WalletBottomSheetFragment.newInstance())
            }

            if (PrefsUtils.isRafflesOnboarding(checkEquality = true)) {
                pendingSheets.add(RafflesBottomSheetFragment.newInstance())
            }

            if (PrefsUtils.isLottoOnboarding(checkEquality = true)) {
                pendingSheets.add(LottoListBottomSheetFragment.newInstance())
            }

            // Unlike the other checks, this one takes a number instead of checkEquality.
            if (PrefsUtils.isWheelOfFortuneOnboarding(2)) {
                pendingSheets.add(LuckyGameBottomSheetFragment.newInstance())
            }

            if (PrefsUtils.isPiggyBankOnboarding(checkEquality = true)) {
                pendingSheets.add(PiggyBankBottomSheetFragment.newInstance())
            }

            if (PrefsUtils.isMissionStepReached(RemoteConfig.getIntValue(
                    "app_onboarding_daily_checkin", 0), true)) {
                binding.progressDialog.visibility = View.VISIBLE
                binding.progressDialog.setContent {
                    SignPostDialog(
                        type = SignPostType.DAILY_REWARD,
                        callback = object : Callback {
                            override fun openFeature(type: SignPostType) {
                                pendingSheets.removeIf { it is StreakBottomSheetFragment }
                                // As with the other signposts, the streak sheet is deduplicated
                                // and moved to the front of the queue.
                                pendingSheets.add(0, StreakBottomSheetFragment.newInstance())
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun onSignPostDialogClosed() {
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun playNextMission(game: NewGame?) {
                                hideProgressDialog(this@NewGameFragment, invoke = true)
                            }

                            override fun changeGame() {
                            }

                        }
                    )
                }
            }

            if (PrefsUtils.isTeamOnboarding(checkEquality = true)) {
                // Sheets appended here come after the ones added above; for example, mining,
                // wallet and squad are shown in that order when all three match.
                pendingSheets.add(SquadBottomSheetFragment.newInstance())
            }

            // Starts the queue. If no signpost was set, the first sheet is shown or, with an empty
            // queue, the game closes. If a signpost is visible, nothing happens until one of its
            // actions runs.
            dismissCallback.dismissed()
        }

        // Guards against repeated taps while the request is in flight; cleared on both success and
        // error.
        var loadingMinings = false

        override fun openMinings() {
            if (loadingMinings) return
            loadingMinings = true
            val requests = ArrayList<BaseJsonRpcRequest>()
            requests.add(MiningGetAllRpcRequest(Pagination(10, 0)))
            // A single mining request is sent through the batch endpoint, so the reply is a list
            // matched by request id.
            ApiManager.makeApiCall(viewModel.apiService.batchDifferentRequest(requests),
                object : ApiManager.SimpleCallback<ArrayList<Any>>() {
                    override fun onNext(response: ArrayList<Any>) {
                        // Entries whose id is not the mining request id are ignored.
                        for (json in response) {
                            val requestId = ApiHelper.getResponseId(json)
                            if (requestId == MiningGetAllRpcRequest.REQUEST_ID) {
                                val miningRpcResponse: MiningGetAllRpcResponse? = ApiHelper.getResponse(json, MiningGetAllRpcResponse::class.java)
                                val minings = ArrayList<Mining>()
                                miningRpcResponse?.result?.miningEventsList?.let {
                                    for (mining in it) {
                                        // Unsupported minings are dropped before the count decides
                                        // which sheet to show.
                                        if (mining.isSupported()) {
                                            minings.add(mining)
                                        }
                                    }
                                }

                                // Exactly one supported mining opens its detail sheet directly.
                                // Zero or several open the list, which for zero has no pinned id.
                                if (minings.size == 1) {
                                    try {
                                        // This detail sheet gets no dismissCallback, so closing it
                                        // does not advance the post-game queue.
                                        val dialogFragment = MiningBottomSheetFragment.newInstance(minings[0])
                                        activity?.supportFragmentManager?.let {
                                            dialogFragment.show(
                                                it,
                                                dialogFragment.tag
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    try {
                                        var pinnedMiningId: Int? = null
                                        // If several minings are marked main, the last one in the
                                        // list is pinned.
                                        for (mining in minings) {
                                            if (mining.main) {
                                                pinnedMiningId = mining.id
                                            }
                                        }

                                        val fragment =
                                            MiningListBottomSheetFragment.newInstance(pinnedMiningId)
                                        // Closing the list sheet continues the post-game queue
                                        // through dismissCallback.
                                        fragment.dismissCallback = dismissCallback
                                        activity?.supportFragmentManager?.let {
                                            fragment.show(
                                                it,
                                                fragment.tag
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        // Reset after the loop, so it also clears when the reply holds no mining
                        // entry.
                        loadingMinings = false
                    }

                    override fun onError(t: Throwable) {
                        loadingMinings = false
                    }
                })
        }

        override fun openPiggyBank() {
            PiggyBankBottomSheetFragment.show(activity)
        }

        override fun openWithdrawal() {
            // Withdrawal, raffles, lotto and referral pass dismissCallback, so closing them
            // advances the queue; the other open methods here pass none.
            WalletBottomSheetFragment.show(activity, dismissCallback)
        }

        override fun openRaffles() {
            RafflesBottomSheetFragment.show(activity, dismissCallback)
        }

        override fun openLotto() {
            LottoListBottomSheetFragment.show(activity, dismissCallback)
        }

        override fun openReferral() {
            SquadBottomSheetFragment.show(activity, dismissCallback)
        }

        override fun openWof() {
            LuckyGameBottomSheetFragment.show(activity)
        }

        override fun openDraw(draw: Draw) {
            DrawBottomSheetFragment.show(draw, activity)
        }

        override fun openLeaderboards() {
            // Opened with an empty list.
            AssetLeaderboardListBottomSheetFragment.show(activity, ArrayList())
        }

        override fun openLeaderboard(leaderboard: AssetLeaderboard) {
            AssetLeaderboardBottomSheetFragment.show(activity, leaderboard)
        }

        override fun openDailyCheckin() {
            StreakBottomSheetFragment.show(activity)
        }

        override fun openHowStreakWorks() {
            HowStreakWorksBottomSheetFragment.show(activity)
        }
    }

    // Shows the queued bottom sheets one after another, then closes the game
    private val dismissCallback: BaseBottomSheetDialogFragment.DismissCallback = object : BaseBottomSheetDialogFragment.DismissCallback {
        // Each call shows at most one sheet and gives it this callback, so every dismissal pulls
        // the next one. For example, with a queue of draw then wallet: draw, then wallet, then
        // closeGame.
        override fun dismissed() {
            if (continueClicked) {
                // A visible progress view, meaning either the progress dialog or a signpost, holds
                // the queue back until it is hidden.
                if (binding.progressDialog.visibility != View.VISIBLE) {
                    if (pendingSheets.isEmpty()) {
                        closeGame()
                    } else {
                        val fragment = this@NewGameFragment
                        val sheet = fragment.pendingSheets[0]
                        // Removed before showing so a second dismissal cannot show the same sheet
                        // again.
                        fragment.pendingSheets.removeAt(0)
                        sheet.dismissCallback = fragment.dismissCallback
                        // requireActivity throws if the fragment is no longer attached when the
                        // previous sheet closes.
                        sheet.show(fragment.requireActivity().supportFragmentManager, sheet.tag)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this).get(NewGameViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_game_match3, container, false)
        // Without a context, the inflated view is returned with no game set up.
        context ?: return binding.root

        // The web view is prepared before the controller and callback are attached at setup.
        binding.webView.prepare()

        val game = requireArguments().getParcelable<NewGame>("extra_game")!!
        viewModel.game = game

        // The controller must exist before GameCallback, which wraps it, and both must exist
        // before setup is called.
        viewModel.gameController = GameController(
            binding.webView,
            viewModel.gameLiveData,
            viewLifecycleOwner,
            viewModel,
            viewModel.adGameHelper
        )
        viewModel.gameCallback = GameCallback(viewModel.gameController, binding.webView)
        binding.webView.setup(viewModel.gameController, viewModel.gameCallback)

        viewModel.loadData(this)
        viewModel.loadLeaderboard()
        viewModel.loadDraw()
        gameViewModel = viewModel

        // The host activity has to be a BillingBaseActivity; any other host fails this cast.
        val activity = activity as BillingBaseActivity
        viewModel.loadInGamePurchase(activity.billingInterface, this)

        // Shows the mission after the last finished one; with no saved order, 0 + 1 gives mission
        // 1.
        binding.gameDialogsView.setMissionOrder(PrefsUtils.getIntPref("finished_mission_order", 0) + 1)

        binding.webView.loadGame()

        binding.settingsBtn.setOnClickListener {
            handleBackAction()
        }

        viewModel.gameLiveData.unsupportedGameeJsVersion.observe(viewLifecycleOwner) {
            if (it) {
                // The game is left at once when the web game reports an unsupported version.
                activity.onBackPressed()
            }
        }

        // The first of two observers on currentMission; it only flags whether a mission is
        // present.
        viewModel.currentMission.observe(viewLifecycleOwner) { info ->
            binding.gameDialogsView.newMission = info != null
        }

        // The mission sets up the game's dialogs (NewGameCallback 1); a won game opens the reward claim (2).
        viewModel.currentMission.observe(viewLifecycleOwner) { mission ->
            mission?.let { NewGameCallback(this, 1).invoke(it) }
        }
        viewModel.gameLiveData.state.observe(viewLifecycleOwner) { NewGameCallback(this, 2).invoke(it) }

        viewModel.gameLiveData.state.observe(viewLifecycleOwner) {
            // Back is disabled while the game is running or paused and enabled in every other
            // state.
            disableBack(it == GameLiveData.State.STARTED || it == GameLiveData.State.PAUSED)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        try {
            // Leaving the app during play triggers a back press unless a dialog is open; any
            // exception is printed and ignored.
            if (viewModel.gameLiveData.isStarted() && openedDialog == null) {
                (activity as ComponentActivity?)?.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reloadRepetiveGamplay() {
        // Not used in New Game
    }

    override fun reloadGameData() {
        viewModel.loadData(this)
    }

    /**
     * STARTED pauses, PAUSED resumes and EXTRA_LIFE calls getExtraLife(false). In any other state,
     * a visible progress view acts as continue, and otherwise the game closes.
     */
    fun handleBackAction() {
        when (viewModel.gameLiveData.state.value) {
            GameLiveData.State.STARTED -> viewModel.gameController.pause()
            GameLiveData.State.PAUSED -> viewModel.gameController.continueGame()
            GameLiveData.State.EXTRA_LIFE -> viewModel.gameController.getExtraLife(false)
            else -> {
                if (binding.progressDialog.isVisible) {
                    progressCallback.onContinueClicked()
                } else {
                    closeGame()
                }
            }
        }
    }

    fun runOnMainThread() {
        // Posts the back handling to the main looper for callers on other threads; requireContext
        // throws if the fragment is detached.
        Handler(requireContext().mainLooper).post { handleBackAction() }
    }

    override fun loadNextQuest(nextQuest: Quest) {
        // Not used in New Game
    }

    override fun getNewQuests() {
        // Not used in New Game
    }

    override fun getNewMiniMissions() {
        // Not used in New Game
    }
}
