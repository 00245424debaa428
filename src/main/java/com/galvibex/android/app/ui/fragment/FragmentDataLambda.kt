/*
 * Acts as one of several observer callbacks, picked by the branch given at construction. Each
 * branch casts the owner and the value to the types it expects, so a mismatched owner or value
 * fails with a ClassCastException at the cast. The branches update the claim raffle screen's video
 * buttons, fill the lucky game raffle list once loading ends, show another user's profile, toggle
 * the quest tester loading view, hand quest tester items to their adapter, or subtract a spent
 * virtual token from the spin screen's balance.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.viewholder.prizes.NewRaffleViewType
import com.galvibex.android.app.adapter.viewholder.prizes.RaffleViewType
import com.galvibex.android.app.databinding.FragmentClaimRaffleBinding
import com.galvibex.android.app.databinding.FragmentNotMyProfileBinding
import com.galvibex.android.app.databinding.FragmentQuestTesterBinding
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.QuestTester
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils

class FragmentDataLambda(private val owner: Any?, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (branch) {
            0 -> {
                (this.owner as FragmentClaimRaffleBinding).rewardedVideoButtonsView.disabledButtons(p as Boolean)
            }
            1 -> {
                val areRafflesLoading = p as Boolean?
                if (areRafflesLoading == false) {
                    val fragment = this.owner as LuckyGameFragment
                    fragment.binding.layoutSwipe.setRefreshing(false)
                    val viewTypes = ArrayList<ViewType<*>>()
                    fragment.binding.loadingView.setVisibility(View.GONE)
                    fragment.binding.contentList.setVisibility(View.VISIBLE)
                    // Instant money raffles come first and supported raffles follow, and each list
                    // is numbered from 1 on its own. For example, lists of 2 and 3 items give the
                    // numbers 1, 2, 1, 2, 3.
                    for ((i, data) in fragment.viewModel.instantMoneyRaffles.withIndex()) {
                        val constructor = NewRaffleViewType(data, fragment)
                        constructor.raffleNumber = i + 1
                        // The pref defaults to true, so onboarding shows only when raffle
                        // onboarding is on, the pref was stored as false, and the item is at index
                        // 0. Writing true at once stops the second loop from also marking its
                        // first item. With the pref false, the first instant raffle is marked and
                        // the first supported raffle is not. With no instant raffles, the first
                        // supported raffle is marked.
                        val needsShowOnboarding = PrefsUtils.isRafflesOnboarding() && i == 0 && !UnchangingPrefsUtils.getBooleanPref("show_raffle_onboarding", true)
                        constructor.needsSetup = needsShowOnboarding
                        if (needsShowOnboarding) {
                            UnchangingPrefsUtils.putBooleanPref("show_raffle_onboarding", true)
                        }
                        viewTypes.add(constructor)
                    }
                    for ((i, data) in fragment.viewModel.supportedRaffles.withIndex()) {
                        val constructor = RaffleViewType(data, fragment)
                        constructor.gameNumber = i + 1
                        val needsShowOnboarding = PrefsUtils.isRafflesOnboarding() && i == 0 && !UnchangingPrefsUtils.getBooleanPref("show_raffle_onboarding", true)
                        constructor.firstBinding = needsShowOnboarding
                        if (needsShowOnboarding) {
                            UnchangingPrefsUtils.putBooleanPref("show_raffle_onboarding", true)
                        }
                        viewTypes.add(constructor)
                    }
                    fragment.binding.userBalanceView.refresh()
                    fragment.adapter.value.replaceItems(viewTypes)
                    return
                }
                return
            }
            2 -> {
                val profile = p as Profile?
                val binding = this.owner as FragmentNotMyProfileBinding
                binding.swipeRefreshLayout.setRefreshing(false)
                binding.loadingView.setVisibility(View.GONE)
                binding.nestedScrollView.setVisibility(View.VISIBLE)
                // A null profile throws here, before any of its fields are read.
                binding.header.setData(profile!!, false, null)
                binding.multiply.setData(profile)
                binding.actionBar.setTitle(profile.fullName)
                return
            }
            3 -> {
                val isLoading = p as Boolean
                val binding2 = this.owner as FragmentQuestTesterBinding
                if (isLoading) {
                    binding2.loadingView.setVisibility(View.VISIBLE)
                    binding2.list.setVisibility(View.GONE)
                    return
                } else {
                    binding2.loadingView.setVisibility(View.GONE)
                    binding2.list.setVisibility(View.VISIBLE)
                    return
                }
            }
            4 -> {
                val fragment = this.owner as QuestTesterFragment
                val adapter = fragment.adapter
                val context = fragment.context
                val list = p as ArrayList<QuestTester?>
                adapter.setContext(context)
                adapter.items = list
                return
            }
            else -> {
                val token = p as VirtualToken?
                val wofFragment = this.owner as WofFragment
                // A spent token is subtracted from the displayed balance. A 5-ticket token calls
                // editTickets(-5), and a money token passes its cent amount negated. A null token
                // or any other type changes nothing.
                when (token?.type) {
                    Token.Type.TICKET -> {
                        wofFragment.binding.userBalanceView.editTickets(-token!!.tokenInt)
                        return
                    }
                    Token.Type.MONEY -> {
                        wofFragment.binding.userBalanceView.editUsdCents(-token!!.tokenCentsInt)
                        return
                    }
                    else -> {
                        return
                    }
                }
            }
        }
    }
}
