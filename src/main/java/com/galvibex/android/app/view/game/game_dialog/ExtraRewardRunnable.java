/*
 * Packages one of two actions on an ExtraRewardUnlockedDialogView as a Runnable, so the action can
 * be posted or scheduled and run later. Index 0 calls expand and any other index calls
 * runDelayedAction, both on the stored view. The view reference stays held until run executes.
 */
package com.galvibex.android.app.view.game.game_dialog;

public final class ExtraRewardRunnable implements Runnable {
    public final ExtraRewardUnlockedDialogView view;
    /**
     * Action selector: only 0 chooses expand, and every other value chooses the delayed action.
     */
    public final int switching_field;

    public ExtraRewardRunnable(ExtraRewardUnlockedDialogView extraRewardUnlockedDialogView, int caseIndex) {
        this.switching_field = caseIndex;
        this.view = extraRewardUnlockedDialogView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseIndex = this.switching_field;
        ExtraRewardUnlockedDialogView extraRewardUnlockedDialogView = this.view;
        // the index chosen at construction selects the action
        switch (caseIndex) {
            case 0:
                ExtraRewardUnlockedDialogView.expand(extraRewardUnlockedDialogView);
                return;
            // Every nonzero index lands here.
            default:
                ExtraRewardUnlockedDialogView.runDelayedAction(extraRewardUnlockedDialogView);
                return;
        }
    }
}
