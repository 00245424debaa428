/*
 * Shows the missions bottom sheet, a list of quests taken from MissionsViewModel together with a
 * progress row, a countdown to new missions and a button that unlocks an extra quest set for gems.
 * onCreateView obtains the view model. Each onResume registers the fragment as the view model's
 * bottomSheet and requests quests. When they arrive, loaded() rebuilds the list and refreshes the
 * navigation bar. fillAdapter builds the whole item list every time and hands it over in one
 * replaceItems call. Taps on quest rows come back through openQuest, which opens a game screen or
 * an intent built from the quest.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.ui.fragment.ShopFragment
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.ButtonViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.adapter.view_type.game.NewMissionsViewType
import com.galvibex.android.app.adapter.view_type.game.QuestProgressViewType
import com.galvibex.android.app.adapter.view_type.game.QuestViewType
import com.galvibex.android.app.adapter.view_type.shop.RibbonsTitleViewType
import com.galvibex.android.app.databinding.BottomSheetWithListBinding
import com.galvibex.android.app.exceptions.lazyDelegate
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.showShopSection
import com.galvibex.android.app.ui.activity.base.BaseActivity
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.viewModel.MissionsViewModel

class MissionsBottomSheetFragment : BaseBottomSheetDialogFragment(), MissionsViewModel.Callback, QuestViewType.Callback {

    private lateinit var binding: BottomSheetWithListBinding

    private val adapter by lazyDelegate { ViewTypeAdapter<ViewType<*>>() }
    private lateinit var viewModel: MissionsViewModel
    /**
     * Read once, when the fragment is constructed, with a default of 1. A value of 0 shows the
     * free-unlock label and passes false to showSecondRow, and any positive value shows the priced
     * label.
     */
    private val gemsUnlockPrice = RemoteConfig.getIntValue("extra_quest_set_unlock_price_in_gems", 1)

    companion object {
        val TAG = Utility.simpleNameOf(MissionsBottomSheetFragment::class.java)

        @JvmStatic
        fun newInstance(): MissionsBottomSheetFragment = MissionsBottomSheetFragment().apply {
            dialog?.window?.navigationBarColor = 0
        }

        // Returns true for an empty list, because the loop never runs. fillAdapter only calls this
        // when quests is non-empty, so an empty list never counts as finished there.
        fun allAccomplished(list: ArrayList<Quest>): Boolean {
            list.forEach {
                if (!it.isAccomplished) {
                    return false
                }
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the custom
        // bottom sheet theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 0 is a fully transparent color int, so the navigation bar shows whatever is behind it.
        dialog.window?.navigationBarColor = 0
        BaseBottomSheetDialogFragment.applyShowListener(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model and its loaded quests persist across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(MissionsViewModel::class.java)
        // Inflated without a parent and not attached; the dialog framework attaches the returned
        // root itself.
        binding = BottomSheetWithListBinding.inflate(LayoutInflater.from(context), null, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume, so the view model's callbacks reach the current fragment
        // instance. getQuests then refetches each time the sheet comes back into view, for example
        // after returning from a quest screen.
        viewModel.bottomSheet = this
        viewModel.getQuests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomNavigationView.refresh()
        binding.bottomNavigationView.showCrossBtn(true, activity)


        binding.rvContent.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = adapter
        // The first fill uses whatever quests the view model already holds; with none it shows
        // only the title and a spacer until loaded() runs.
        fillAdapter()
    }

    /**
     * Called back by the view model after getQuests finishes; the list is rebuilt from scratch
     * rather than patched.
     */
    override fun loaded() {
        fillAdapter()
        binding.bottomNavigationView.refresh()
    }

    /**
     * Item order is title, spacer, optional progress row, spacer, then one quest row plus a spacer
     * for each quest, and finally the countdown and unlock button once every quest is done.
     */
    private fun fillAdapter() {
        val items = mutableListOf<ViewType<*>>()
        items.add(RibbonsTitleViewType(RibbonsTitleViewType.Type.MISSIONS, null, false))
        items.add(SpaceViewType(16))
        if (viewModel.quests.isNotEmpty()) {
            binding.bottomNavigationView?.apply {
                // The progress row only appears while at least one quest is still open. It
                // disappears once the last one is accomplished.
                if (!allAccomplished(viewModel.quests)) {
                    items.add(QuestProgressViewType(viewModel.quests, viewModel.ticketReward))
                }
                items.add(SpaceViewType(32))
                viewModel.quests.forEach {
                    items.add(QuestViewType(it, this@MissionsBottomSheetFragment))
                    items.add(SpaceViewType(16))
                }
                // The countdown uses only the first quest's endingTimestamp, and it is skipped
                // when that value is null or empty.
                if (allAccomplished(viewModel.quests) && !TextUtils.isEmpty(viewModel.quests[0].endingTimestamp)) {
                    items.add(SpaceViewType(8))
                    items.add(NewMissionsViewType(viewModel.quests[0].endingTimestamp!!))
                }
                if (allAccomplished(viewModel.quests)) {
                    // The unlock button appears only when every quest is accomplished and the view
                    // model reports an extra set as available.
                    if (viewModel.extraQuestsAvailable) {
                        showSecondRow(gemsUnlockPrice > 0)

                        items.add(SpaceViewType(16))
                        items.add(
                            ButtonViewType(
                                ButtonView.Type.GOLD,
                                if (gemsUnlockPrice == 0) R.string.text_unlock_missions_for_free else R.string.text_unlock_missions_in,
                                VirtualToken.getGemsInstance(gemsUnlockPrice),
                                object : ButtonViewType.Callback {
                                    override fun onClicked(context: Context) {
                                        // Gems are read from preferences at click time, not when
                                        // the list is built, so the balance is current. A missing
                                        // value counts as 0.
                                        val userGems = PrefsUtils.getIntPref(
                                            "pref_user_gems", 0
                                        )
                                        // Example: with the default price of 1 and a stored
                                        // balance of 0, 0 < 1 holds, so the not-enough-gems dialog
                                        // opens instead of a purchase.
                                        if (userGems < gemsUnlockPrice) {
                                            val notEnoughGemsDialogFragment =
                                                NotEnoughGemsDialogFragment.newInstance(
                                                    object :
                                                        NotEnoughGemsDialogFragment.Callback {
                                                        override fun buyMoreGems() {
                                                            val activity = this@MissionsBottomSheetFragment.activity
                                                            // Only a HomeActivity host can jump to the shop's
                                                            // gems section; under any other activity this
                                                            // callback does nothing.
                                                            if (activity != null && activity is HomeActivity) {
                                                                activity.showShopSection(ShopFragment.ScrollTo.GEMS)
                                                                // The state-loss variant avoids an exception if the
                                                                // fragment state was already saved while the shop
                                                                // was being opened.
                                                                this@MissionsBottomSheetFragment.dismissAllowingStateLoss()
                                                            }
                                                        }

                                                    })
                                            notEnoughGemsDialogFragment.show(
                                                requireActivity().supportFragmentManager,
                                                NotEnoughGemsDialogFragment.TAG
                                            )
                                        } else {
                                            viewModel.buyExtraQuests()
                                        }
                                    }
                                })
                        )
                    }
                }
            }
        }
        // The full list is replaced on every call, so rows left out this time, such as the
        // progress row, disappear.
        adapter.replaceItems(items)
    }

    override fun openQuest(quest: Quest) {
        when {
            // Accomplished quests are ignored when tapped.
            quest.isAccomplished -> return
            quest.action == Quest.Action.GAME_DETAIL -> {
                // Onboarding quests pass null instead of the quest as the third argument; all
                // other game quests pass the quest itself.
                if (quest.isOnboardign) {
                    NewGameActivity.navigateTo(
                        requireContext(), NewGame(quest), null,
                        screenName = ScreenName("feed", "quest", null), null,
                        resultLauncher = if (activity != null && activity is HomeActivity) (activity as HomeActivity).gameplayResultLauncher else null
                    )
                } else {
                    NewGameActivity.navigateTo(
                        requireContext(), NewGame(quest), quest,
                        screenName = ScreenName("feed", "quest", null), null,
                        resultLauncher = if (activity != null && activity is HomeActivity) (activity as HomeActivity).gameplayResultLauncher else null
                    )
                }
            }
            else -> {
                // getActionIntent may return null, in which case nothing starts. Otherwise the
                // intent is tagged with the feed/quest screen name in the extra_screen extra
                // before it is launched.
                Quest.getActionIntent(activity as BaseActivity, quest)?.let {
                    it.putExtra(
                        "extra_screen",
                        ScreenName("feed", "quest", null)
                    )
                    startActivity(it)
                }
            }
        }
    }
}
