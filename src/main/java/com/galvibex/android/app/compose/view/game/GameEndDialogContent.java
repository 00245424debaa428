/*
 * Restarts either the extra-life dialog or the game-over dialog after a game. Both take the same
 * dismiss and confirm callbacks, game, lives, score and quest, in the same order. The caller
 * passes kind in rather than the constructor fixing it, so any value other than 0 shows the
 * game-over dialog.
 */
package com.galvibex.android.app.compose.view.game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.NewGame;
import com.galvibex.android.app.model.QuestGameObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameEndDialogContent implements Function2 {
    // 0 restarts the extra-life dialog, anything else the game-over dialog.
    public final int kind;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final NewGame game;
    public final Integer lives;
    public final Integer score;
    public final QuestGameObject quest;
    public final int changed;

    /**
     * The constructor lists kind last, after changed, so swapping the two arguments would choose
     * the dialog from the mask.
     */
    public GameEndDialogContent(Function0 onDismiss, Function0 onConfirm, NewGame newGame, Integer lives, Integer score, QuestGameObject questGameObject, int changed, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.game = newGame;
        this.lives = lives;
        this.score = score;
        this.quest = questGameObject;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // With a stored changed of 0, the mask passed on is updateChangedFlags(1). Both
                // branches set the low bit the same way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Integer score = this.score;
                QuestGameObject questGameObject = this.quest;
                GameExtraLifeDialogKt.GameExtraLifeDialog(this.onDismiss, this.onConfirm, this.game, this.lives, score, questGameObject, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer failedComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int failedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Score and quest come from the same fields as in the extra-life branch, so
                // changing kind changes only which dialog is shown.
                Integer failedScore = this.score;
                QuestGameObject failedQuest = this.quest;
                GameOverFailedKt.GameOverFailed(this.onDismiss, this.onConfirm, this.game, this.lives, failedScore, failedQuest, failedComposer, failedChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
