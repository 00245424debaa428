/*
 * Packages one of two actions on a QuestCompletedGameDialogView as a Runnable, so either can be
 * handed to code that runs it later. Index 0 runs the scheduled action, and any other index runs
 * the follow-up action. The view is held by this object until run is called.
 */
package com.galvibex.android.app.view.game.game_dialog;

public final class QuestCompletedRunnable implements Runnable {
    public final QuestCompletedGameDialogView view;
    /**
     * Action selector: 0 picks the scheduled action, and any other value, for example 1 or -1,
     * picks the follow-up.
     */
    public final int switching_field;

    public QuestCompletedRunnable(QuestCompletedGameDialogView questCompletedGameDialogView, int caseIndex) {
        this.switching_field = caseIndex;
        this.view = questCompletedGameDialogView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseIndex = this.switching_field;
        QuestCompletedGameDialogView questCompletedGameDialogView = this.view;
        // the index chosen at construction selects the action
        switch (caseIndex) {
            case 0:
                QuestCompletedGameDialogView.runScheduledAction(questCompletedGameDialogView);
                return;
            // Taken for every index except 0.
            default:
                QuestCompletedGameDialogView.runFollowUpAction(questCompletedGameDialogView);
                return;
        }
    }
}
