package com.galvibex.android.app.ui.fragment

import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentWithdrawBinding
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.Utility

/**
 * Action selects the observed value: 0 a balance in cents as Int, 1 a loading flag as Boolean,
 * anything else a list. Another type throws ClassCastException.
 */
class WithdrawUiCallback(
    @JvmField val binding: FragmentWithdrawBinding,
    @JvmField val fragment: WithdrawFragment,
    @JvmField val action: Int
) : Function1<Any?, Unit> {

    /**
     * The two-argument form always builds the balance handler, action 0.
     */
    constructor(fragment: WithdrawFragment, binding: FragmentWithdrawBinding) : this(binding, fragment, 0)

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val usd = value as Int

                fragment.viewModel.apply {

                    // A banned user sees the banned title and only the confirm button; fee, max,
                    // wallet, retry and cancel stay hidden.
                    if (banned) {
                        binding.contentLayout.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.shape_lipstick_header)

                        binding.balanceText.visibility = View.VISIBLE
                        binding.amountText.visibility = View.VISIBLE

                        binding.maxText.visibility = View.GONE

                        binding.feeText.visibility = View.GONE

                        binding.walletIcon.visibility = View.GONE

                        binding.retryButton.visibility = View.GONE
                        binding.cancelButton.visibility = View.GONE
                        binding.confirmButton.visibility = View.VISIBLE
                        binding.amountText.text = Html.fromHtml(fragment.requireContext().getString(R.string.text_banned_user_withdraw_title))

                    } else {
                        binding.contentLayout.background =
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.shape_paypal_blue_header
                            )
                        binding.amountText.visibility = View.GONE
                        binding.maxText.visibility = View.VISIBLE

                        binding.balanceText.visibility = View.GONE
                        binding.feeText.visibility = View.VISIBLE

                        binding.walletIcon.visibility = View.VISIBLE
                        // The fee text shows the observed balance, formatted from cents.
                        binding.feeText.text = Utility.formatDollars(usd)


                        binding.confirmButton.visibility = View.GONE

                        val sixEuroCents = fragment.minimumWithdrawal
                        // A balance equal to the minimum counts as enough here, so cancel shows;
                        // below it, retry shows instead.
                        if (usd >= sixEuroCents) {
                            binding.apply {

                                retryButton.visibility = View.GONE
                                cancelButton.visibility =
                                    View.VISIBLE
                            }
                        } else {

                            binding.run {

                                retryButton.visibility = View.VISIBLE
                                cancelButton.visibility = View.GONE
                            }
                        }


                        // Notification dots exist only on HomeActivity; the withdraw dot is lit
                        // exactly when the balance reaches the minimum.
                        if (fragment.activity is HomeActivity) {
                            binding.apply {
                                (fragment.activity as HomeActivity).notificationDots.showNotificationDot(
                                    (fragment.activity as HomeActivity).notificationDots.WITHDRAW,
                                    usd >= sixEuroCents
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val loading = value as Boolean
                // Nothing changes while loading is true; views update only once loading ends.
                if (!loading) {
                    binding.scrollView.visibility = View.VISIBLE

                    binding.loadingView.visibility = View.GONE


                    fragment.viewModel.apply {

                        // The balance comes from the stored cents preference, not from the
                        // observed value.
                        binding.feeText.text = Utility.formatDollars(
                            prefsHelper.getInt("pref_user_usd_cents")
                        )


                        // This check is strict, so a balance equal to the minimum leaves retry and
                        // cancel as they were.
                        if (prefsHelper.getInt("pref_user_usd_cents") > fragment.minimumWithdrawal) {
                            binding.apply {

                                cancelButton.visibility =
                                    View.VISIBLE
                                retryButton.visibility = View.GONE
                            }
                        }


                        // The wallet row shows only when PayPal is connected and its user info is
                        // present; INVISIBLE keeps its space reserved.
                        val walletLayoutVisibility = if (paypalConnected) {
                            if (paypalUserInfo != null) {
                                binding.titleText.text =
                                    fragment.getString(
                                        R.string.text_paired_with_x,
                                        paypalUserInfo!!.accountName
                                    )
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                        } else {
                            View.INVISIBLE
                        }
                        binding.walletLayout.visibility = walletLayoutVisibility
                    }
                }
            }
            else -> {
                val list = value as ArrayList<*>
                // An empty list hides the footer and leaves the adapter holding its previous
                // items.
                if (list.isEmpty()) {
                    binding.infoCard.visibility = View.VISIBLE
                    binding.footerLayout.visibility = View.GONE
                } else {
                    binding.infoCard.visibility = View.GONE
                    binding.footerLayout.visibility = View.VISIBLE
                    val adapter = fragment.adapter
                    val context = fragment.requireContext()
                    adapter.setContext(context)
                    adapter.context = context
                    adapter.items = list.uncheckedCast()
                    // The whole item list is replaced, so every row is redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

// The observed list arrives untyped; the adapter's item type is taken from the assignment target
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
