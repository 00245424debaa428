/*
 * Builds a dialog from a Mining item that shows its rate breakdown and, depending on the item's
 * upgrade type, wires an upgrade or invite action. newInstance stores the item and callback on the
 * fragment, and onCreateView reads them while it inflates the binding and fills every view in one
 * pass. The dialog dismisses itself when no item was set. Clicking the upgrade action dismisses
 * the dialog, then hands the item to the callback. On the first opening where the action ends in
 * the DEFAULT state, a stored flag is set and a pulse animation starts.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogUpgradeMiningRateBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.Mining.Companion.UpgradeType
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener

@StabilityInferred(parameters = 0)
class UpgradeMiningRateDialogFragment : BaseDialogFragment() {

    lateinit var binding: FragmentDialogUpgradeMiningRateBinding

    /**
     * Must be assigned before onCreateView runs; the isInitialized check there reads this field's
     * backing state.
     */
    lateinit var mining: Mining

    /**
     * May stay null, in which case an action click only dismisses.
     */
    var callback: Callback? = null

    fun interface Callback {
        fun upgrade(item: Mining)
    }

    companion object {
        val TAG = Utility.simpleNameOf(UpgradeMiningRateDialogFragment::class.java)

        /**
         * The fields are set directly rather than through arguments, so a fragment that the system
         * recreates arrives without mining and takes the early dismiss path.
         */
        fun newInstance(item: Mining, callback: Callback?): UpgradeMiningRateDialogFragment {
            return UpgradeMiningRateDialogFragment().also {
                it.mining = item
                it.callback = callback
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Shadows the inflater parameter with one built from the fragment's own context.
        val inflater = LayoutInflater.from(context)
        binding = FragmentDialogUpgradeMiningRateBinding.inflate(inflater)

        if (!::mining.isInitialized) {
            // Nothing to show without mining data
            dismissAllowingStateLoss()
            // Still returns the inflated root so onCreateView has a non-null View while the
            // dismissal is pending.
            return binding.root
        }

        binding.g.setOnClickListener { dismissAllowingStateLoss() }

        // The null case is listed in the last branch so the when covers every value of the
        // nullable upgradeType.
        when (mining.upgradeType) {
            UpgradeType.FRIENDS -> {
                binding.v.changeType(ButtonView.Type.BLUE)
                binding.v.setIcon(R.drawable.ic_referral)
                binding.v.setButtonText(R.string.text_invite_friends)
                binding.l.visibility = View.VISIBLE
                binding.k.text = getString(R.string.text_invite_friends_and_mine)
                binding.x.visibility = View.GONE
                binding.m.visibility = View.VISIBLE
                binding.v.setOnClickListener {
                    // Dismissal is requested before the callback, so the callback runs while the
                    // dialog is already closing.
                    dismissAllowingStateLoss()
                    callback?.upgrade(mining)
                }
                binding.s.visibility = View.GONE
                binding.r.visibility = View.VISIBLE
                binding.r.setOnTouchListener(
                    PressEffectListener(
                        binding.r,
                        PressEffectListener.Type.BUTTON_SOLID
                    )
                )
                binding.r.setOnClickListener {
                    dismissAllowingStateLoss()
                    // Opens SelectTokensFragment with EarnMiningTokenFragment.TAG and true, after
                    // first dismissing this dialog.
                    replaceFragment(
                        SelectTokensFragment.newInstance(
                            EarnMiningTokenFragment.TAG,
                            true
                        ), EarnMiningTokenFragment.TAG
                    )
                }
            }
            UpgradeType.CURRENCIES -> {
                binding.C.showSecondRow(true)

                val upgradeCurrency = mining.speed.costCurrency
                val upgradeNextStepPrice = mining.nextSpeedUpgradePrice
                val upgradeCurrencyCost = VirtualToken(upgradeCurrency!!, upgradeNextStepPrice)
                // Decides v's state in order: at max rate it is disabled and s hidden; otherwise s
                // is shown and v is enabled only if haveEnough passes for the next price in the
                // cost currency.
                if (mining.isMaxRateSpeedReached) {
                    binding.s.visibility = View.GONE
                    binding.v.changeState(ButtonView.State.DISABLED)
                } else {
                    binding.s.visibility = View.VISIBLE
                    if (upgradeCurrencyCost.haveEnough()) {
                        binding.v.changeState(ButtonView.State.DEFAULT)
                    } else {
                        binding.v.changeState(ButtonView.State.DISABLED)
                    }
                }

                binding.k.text = getString(R.string.text_increase_your_mining_rate)
                binding.l.visibility = View.GONE
                binding.x.visibility = View.VISIBLE
                binding.m.visibility = View.GONE
                binding.v.setOnClickListener {
                    dismissAllowingStateLoss()
                    callback?.upgrade(mining)
                }

                if (mining.speed.costCurrency != null) {
                    binding.v.setCurrency(upgradeCurrencyCost)
                }

                binding.r.visibility = View.GONE
            }
            // Only hides the four groups; v keeps whatever setup the layout gives it and gets no
            // click listener.
            UpgradeType.NONE, UpgradeType.CUSTOM, null -> {
                binding.l.visibility = View.GONE
                binding.x.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.r.visibility = View.GONE
            }
        }

        // The same currency icon is loaded into six separate views.
        ImageUtils.loadImageFromAny(context, binding.b, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.i, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.B, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.q, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.f, mining.currency.icon)
        ImageUtils.loadImageFromAny(context, binding.w, mining.currency.icon)

        // Counts fall back to 0 when miningUser is null, so the texts read "0" rather than "null".
        binding.A.text = (mining.miningUser?.countOfSpeedImprovements ?: 0).toString()
        binding.p.text = (mining.miningUser?.activeMinersCount ?: 0).toString()

        // Prefixes caps with a slash, e.g. a capCount of 10 gives "/10".
        binding.z.text = "/" + mining.speed.capCount
        binding.o.text = "/" + mining.upgradeSpeedCapCount

        binding.a.text = "+" + mining.getMiningRateString()
        binding.h.text = "+" + VirtualToken.getNumberAsAcronym(mining.speed.basicSpeedMicroToken)

        // The gain so far is the per-upgrade increase times the count (bought upgrades, then active
        // friends), e.g. 50 × 3 = 150 micro-tokens before acronym formatting.
        binding.y.text =
            "+" + VirtualToken.getNumberAsAcronym(mining.speed.upgradeIncreaseMicroToken * (mining.miningUser?.countOfSpeedImprovements ?: 0))
        // Same product as above but with active miners, e.g. an increase of 50 and 4 miners gives
        // 200 before formatting.
        binding.n.text =
            "+" + VirtualToken.getNumberAsAcronym(mining.speed.upgradeIncreaseMicroToken * (mining.miningUser?.activeMinersCount ?: 0))

        // Without an active boost the multiplier defaults to 1 and reads "1×".
        binding.e.text = (mining.activeBoost?.multiplier ?: 1).toString() + "×"
        binding.u.text = "+" + VirtualToken.getNumberAsAcronym(mining.speed.upgradeIncreaseMicroToken)

        // d and c are shown only while a boost is active.
        if (mining.activeBoost == null) {
            binding.d.visibility = View.GONE
            binding.c.visibility = View.GONE
        } else {
            binding.d.visibility = View.VISIBLE
            binding.c.visibility = View.VISIBLE
        }


        if (mining.isMaxRateSpeedReached) {
            binding.t.visibility = View.VISIBLE
        } else {
            binding.t.visibility = View.GONE
        }

        // A missing flag reads as false, so this block runs until the flag is stored.
        if (UnchangingPrefsUtils.getBooleanPref(
                "show_mining_dialog_onboarding",
                false
            ).not()
        ) {
            // Checks v's state as left by the branches above. The flag is written before the
            // animation starts, so later openings skip this block.
            if (binding.v.state == ButtonView.State.DEFAULT) {
                UnchangingPrefsUtils.putBooleanPref(
                    "show_mining_dialog_onboarding",
                    true
                )

                binding.j.visibility = View.VISIBLE
                binding.j.startPulseAnimation()
            }
        }

        // Called after every field and visibility above has been set.
        binding.C.refresh()

        return binding.root
    }

    /**
     * Overrides the base hook with an empty body, so a dismiss request triggers no extra work
     * here.
     */
    override fun onDismissRequested() {}
}
