/*
 * Binds a mining upgrade row: level, current speed, the speed gain, and a buy area whose content
 * depends on the upgrade's state. Each bind first resets every optional layout and the buy button,
 * then takes exactly one branch in this order: expired, cooling down, no price (max level), locked
 * by a condition, or purchasable. The root view is tagged with this instance so that the delayed
 * rebind after a cooldown only runs if the view still shows it. Taps go to Callback: buyUpgrade
 * only while the button is in DEFAULT state, showInfo only when a description exists.
 */
package com.galvibex.android.app.adapter.view_type.mining

import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutMiningUpgradeRowBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.model.mining.MiningUpgrade
import com.galvibex.android.app.model.mining.MiningUpgradeUnlockCondition
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.button.ButtonView

data class MiningUpgradeViewType(
    val upgrade: MiningUpgrade, val mining: Mining?,
    val callback: Callback?
) : ViewType<Any> {
    override fun getLayoutId(): Int {
        return R.layout.layout_mining_upgrade_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutMiningUpgradeRowBinding
        // The delayed rebind compares this tag by identity, so a view that has since been bound to
        // another instance, even an equal one, is left alone.
        binding.root.setTag(R.layout.layout_mining_upgrade_row, this)

        // A DISABLED button swallows the tap; the locked premium and friend-count cases leave the
        // button DEFAULT, so their taps still reach buyUpgrade.
        binding.buyButton.setOnClickListener {
            if ((it as ButtonView).state === ButtonView.State.DEFAULT) {
                callback?.buyUpgrade(upgrade)
            }
        }

        binding.levelText.text = "Lvl " + upgrade.currentUpgradeLevel

        // Only an explicit unlocked == false counts as locked; a missing condition or a null flag
        // keeps the row at full alpha with no lock icon.
        val isEnabled = upgrade.unlockCondition?.unlocked != false
        binding.contentLayout.alpha = if (isEnabled) 1f else 0.5f
        binding.lockIcon.visibility = if (isEnabled) View.GONE else View.VISIBLE

        if (TextUtils.isEmpty(upgrade.description)) {
            binding.infoIcon.visibility = View.GONE
        } else {
            binding.infoIcon.visibility = View.VISIBLE
            binding.infoIcon.setOnClickListener {
                callback?.showInfo(upgrade)
            }
            binding.upgradeName.setOnClickListener {
                callback?.showInfo(upgrade)
            }
            binding.upgradeIcon.setOnClickListener {
                callback?.showInfo(upgrade)
            }
        }
        // A missing speed counts as 0; 1500000 is shown as "1.50".
        binding.currentSpeedText.text =
            String.format("%.2f", (upgrade.speed?.currentSpeedMicroToken ?: 0L) / 1000000f)
        ImageUtils.loadImageFromAny(
            binding.root.context,
            binding.miningRateIcon,
            mining?.currency?.icon
        )

        // For example, 250000 becomes "+0.25".
        binding.upgradeSpeedText.text = "+" + String.format(
            "%.2f",
            (upgrade.speed?.speedUpgradeMicroToken ?: 0L) / 1000000f
        )
        ImageUtils.loadImageFromAny(
            binding.root.context,
            binding.upgradeMiningRateIcon,
            mining?.currency?.icon
        )

        // Reset to a visible, blue, DEFAULT, empty button with every extra layout hidden, so each
        // branch below only changes what differs and nothing lingers from an earlier bind of this
        // view.
        with(binding) {
            speedUpgradeLayout.visibility = View.VISIBLE
            requiredLevelLayout.visibility = View.GONE
            maxLevelLayout.visibility = View.GONE
            expiredLayout.visibility = View.GONE
            cooldownLayout.visibility = View.GONE
            endTimeLayout.visibility = View.GONE

            with(buyButton) {
                visibility = View.VISIBLE
                changeType(ButtonView.Type.BLUE)
                changeState(ButtonView.State.DEFAULT)
                setCurrency(0)
                setIconLeft(0)
                setText("")
            }

            // The end time is shown only while it is still ahead.
            if (DateUtils.getMillisUntilEnd(upgrade.endTimestamp) > 0) {
                binding.endTimeLayout.visibility = View.VISIBLE
                binding.endTimeText.text =
                    DateUtils.getTimeUntilStreakText(upgrade.endTimestamp!!)
            } else {
                binding.endTimeLayout.visibility = View.GONE
            }

            // Only a negative remaining time counts as expired; exactly 0 falls through to the
            // later checks.
            if (DateUtils.getMillisUntilEnd(upgrade.endTimestamp) < 0) {
                with(buyButton) {
                    visibility = View.GONE
                    binding.expiredLayout.visibility = View.VISIBLE
                }
            } else if (DateUtils.getMillisUntilEnd(upgrade.cooldownUntil) > 0) {
                with(buyButton) {
                    visibility = View.GONE
                    binding.cooldownLayout.visibility = View.VISIBLE
                }
                // The delay is the remaining cooldown plus one second, so the rebind runs after
                // the cooldown has ended and no longer lands in this branch. Handler() uses the
                // looper of the thread calling bind.
                binding.cooldownText.text =
                    DateUtils.getTimeUntilStreakText(upgrade.cooldownUntil!!)
                // Rebind once the cooldown has passed
                Handler().postDelayed(
                    {
                        if (binding.root.getTag(R.layout.layout_mining_upgrade_row) === this@MiningUpgradeViewType) {
                            bind(viewDataBinding)
                        }
                    },
                    DateUtils.getMillisUntilEnd(upgrade.cooldownUntil!!) + 1000
                )
            } else if (upgrade.price == null) {
                with(buyButton) {
                    visibility = View.GONE
                    binding.speedUpgradeLayout.visibility = View.GONE
                    binding.maxLevelLayout.visibility = View.VISIBLE
                }
            } else if (upgrade.unlockCondition?.unlocked == false) {
                // Each lock type shapes the buy area differently; any other type keeps the blue
                // DEFAULT button from the reset.
                when (upgrade.unlockCondition?.type) {
                    MiningUpgradeUnlockCondition.Type.PREMIUM_USER -> {
                        buyButton.setButtonText(R.string.button_get_pass)
                        buyButton.changeType(ButtonView.Type.PURPLE)
                    }

                    MiningUpgradeUnlockCondition.Type.MINIMAL_FRIENDS_COUNT -> {
                        // The currency is cleared so the button shows friend progress, e.g. "3/5",
                        // with a friends icon.
                        buyButton.setCurrency(0)
                        binding.buyButton.setText(
                            "${upgrade.unlockCondition?.currentFriendCount}/${upgrade.unlockCondition?.minimalFriendCount}"
                        )
                        binding.buyButton.setIconLeft(R.drawable.ic_friends)
                        binding.buyButton.changeType(ButtonView.Type.BLUE)
                    }

                    // The button gives way to the required level and the name of the upgrade that
                    // must reach it.
                    MiningUpgradeUnlockCondition.Type.MINIMAL_UPGRADE_LEVEL -> {
                        buyButton.visibility = View.GONE
                        binding.requiredLevelLayout.visibility = View.VISIBLE
                        binding.requiredLevelText.text =
                            "Lvl ${upgrade.unlockCondition?.minimalUpgradeLevel}"
                        binding.requiredUpgradeNameText.text =
                            upgrade.unlockCondition?.miningEventUpgrade?.name
                    }

                    else -> {}
                }
            } else {
                // A premium condition that is already met still shows the purple button.
                if (upgrade.unlockCondition?.type === MiningUpgradeUnlockCondition.Type.PREMIUM_USER) {
                    buyButton.changeType(ButtonView.Type.PURPLE)
                }
                // Lacking funds only disables the button; the price is still shown.
                if (!upgrade.price!!.haveEnough()) {
                    buyButton.changeState(ButtonView.State.DISABLED)
                }
                buyButton.setCurrency(upgrade.price!!)
            }
        }
    }

    override fun data(): Any {
        return upgrade
    }

    interface Callback {
        fun showInfo(upgrade: MiningUpgrade)

        fun buyUpgrade(upgrade: MiningUpgrade)
    }
}
