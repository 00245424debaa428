/*
 * Concrete start-mission binding. It forwards the four views to the base and keeps one dirty bit
 * that invalidateAll sets and executeBindings clears, with every read and write of that bit under
 * the instance lock.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_dialog_start_mission; it runs no binding expressions.
 */
public class LayoutDialogStartMissionBindingImpl extends LayoutDialogStartMissionBinding {

    public long mDirtyFlags;

    public LayoutDialogStartMissionBindingImpl(DataBindingComponent bindingComponent, View root, com.galvibex.android.app.view.MissionDifficultyView difficulty, com.galvibex.android.app.view.button.ButtonView playButton, com.galvibex.android.app.view.RewardBoxView rewardBox, com.galvibex.android.app.view.common.TitleView title) {
        super(bindingComponent, root, difficulty, playButton, rewardBox, title);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings; the check runs under
            // the same lock as the reset.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so nothing can be bound through setVariable.
        return false;
    }
}
