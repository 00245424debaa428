/*
 * Restarts one of two game dialogs, and the constructor chooses which. The first form builds a
 * before-game dialog from a game, a lives count and a quest; the second builds a change-game
 * dialog from a select callback and two StateFlows. The untyped slots first, second and third hold
 * different types in each form, and invoke casts them back according to kind.
 */
package com.galvibex.android.app.compose.view.game;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.NewGame;
import com.galvibex.android.app.model.QuestGameObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class GameDialogContent implements Function2 {
    // 0 restarts the before-game dialog, anything else the change-game dialog.
    public final int kind;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * Holds the NewGame for kind 0 and the Function1 select callback for kind 1.
     */
    public final Object first;
    /**
     * Holds the Integer lives count for kind 0 and the selected-time StateFlow for kind 1.
     */
    public final Object second;
    /**
     * Holds the QuestGameObject for kind 0 and the selected-difficulty StateFlow for kind 1.
     */
    public final Object third;
    public final boolean enabled;
    public final int changed;

    public GameDialogContent(Function0 onDismiss, Function0 onConfirm, NewGame game, Integer lives, QuestGameObject quest, boolean enabled, int changed) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.first = game;
        this.second = lives;
        this.third = quest;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * onSelect goes into first rather than into a typed field, which is why the change-game branch
     * casts first to Function1.
     */
    public GameDialogContent(Function0 onDismiss, Function1 onSelect, Function0 onConfirm, StateFlow selectedTime, StateFlow selectedDifficulty, boolean enabled, int changed) {
        this.kind = 1;
        this.onDismiss = onDismiss;
        this.first = onSelect;
        this.onConfirm = onConfirm;
        this.second = selectedTime;
        this.third = selectedDifficulty;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuestGameObject questGameObject = (QuestGameObject) this.third;
                boolean enabled = this.enabled;
                // A null lives or quest passes these casts, since casting null never throws. Only
                // a value of the wrong type would throw.
                BeforeGameDialogKt.BeforeGameDialog(this.onDismiss, this.onConfirm, (NewGame) this.first, (Integer) this.second, questGameObject, enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer dialogComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dialogChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StateFlow selectedTime = (StateFlow) this.second;
                StateFlow selectedDifficulty = (StateFlow) this.third;
                boolean dialogEnabled = this.enabled;
                // ChangeGameDialog takes one more int after the changed mask, and this call always
                // passes 0 for it.
                ChangeGametDialogKt.ChangeGameDialog(this.onDismiss, (Function1) this.first, this.onConfirm, selectedTime, selectedDifficulty, dialogEnabled, dialogComposer, dialogChangedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
