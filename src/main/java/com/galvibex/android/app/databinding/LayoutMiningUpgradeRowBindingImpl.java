/*
 * Concrete binding for the mining upgrade row that carries one variable. setVariable stores the
 * row's upgrade, raises the dirty flag and requests a rebind. executeBindings later clears the
 * flag and copies the upgrade's name into upgradeName. Other ids are refused, and no observable
 * fields are tracked.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutMiningUpgradeRowBindingImpl extends LayoutMiningUpgradeRowBinding  {

    /**
     * 0x1 marks a pending rebind, raised by invalidateAll or setVariable.
     */
    public long mDirtyFlags;

    /**
     * The last value set through setVariable. It stays null until then, or if null was passed, and
     * in that case executeBindings leaves upgradeName unchanged.
     */
    private com.galvibex.android.app.model.mining.MiningUpgrade upgrade;

    public LayoutMiningUpgradeRowBindingImpl(DataBindingComponent bindingComponent, View root,
            com.galvibex.android.app.view.button.ButtonView buyButton,
            android.widget.TextView levelText,
            androidx.core.widget.NestedScrollView contentLayout,
            android.widget.ImageView lockIcon,
            android.widget.ImageView infoIcon,
            android.widget.TextView upgradeName,
            android.widget.ImageView upgradeIcon,
            android.widget.TextView currentSpeedText,
            android.widget.ImageView miningRateIcon,
            android.widget.TextView upgradeSpeedText,
            android.widget.ImageView upgradeMiningRateIcon,
            android.widget.FrameLayout endTimeLayout,
            android.widget.TextView endTimeText,
            android.widget.FrameLayout expiredLayout,
            android.widget.FrameLayout cooldownLayout,
            android.widget.TextView cooldownText,
            android.widget.FrameLayout speedUpgradeLayout,
            android.widget.FrameLayout maxLevelLayout,
            android.widget.FrameLayout requiredLevelLayout,
            android.widget.TextView requiredLevelText,
            android.widget.TextView requiredUpgradeNameText) {
        // Arguments pass up by position. With many TextView and ImageView parameters, a swap would
        // still compile.
        super(bindingComponent, root, buyButton, levelText, contentLayout, lockIcon, infoIcon, upgradeName, upgradeIcon, currentSpeedText, miningRateIcon, upgradeSpeedText, upgradeMiningRateIcon, endTimeLayout, endTimeText, expiredLayout, cooldownLayout, cooldownText, speedUpgradeLayout, maxLevelLayout, requiredLevelLayout, requiredLevelText, requiredUpgradeNameText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The row's upgrade (variable 4, set by the adapter): its name is bound to upgradeName
        if (4 == variableId) {
            // The cast throws ClassCastException if anything other than a MiningUpgrade is passed
            // for this id; null passes.
            this.upgrade = (com.galvibex.android.app.model.mining.MiningUpgrade) variable;
            synchronized(this) {
                // OR-ing keeps any flag already set while marking this change.
                mDirtyFlags |= 0x1L;
            }
            // Schedules executeBindings so the new name reaches the view.
            super.requestRebind();
        } else {
            // Any other id, for example 3 or 5, returns false so the caller learns this binding
            // has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared first, under the lock. A setVariable that lands after this point
        // raises them again and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null upgrade leaves the text from the previous pass in place.
        if (upgrade != null) {
            upgradeName.setText(upgrade.getName());
        }
    }
}
