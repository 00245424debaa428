/*
 * Captures every argument of a GamePauseDialog call and replays them when Compose restarts the
 * dialog. These are three callbacks, three StateFlows, two flags, the game, lives, score and
 * quest. After the Composer, the dialog also takes two changed masks and a flags word, all carried
 * in the fields below.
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

public final class GamePauseContent implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onResume;
    public final Function1 onSelect;
    public final StateFlow first;
    public final boolean enabled;
    public final StateFlow second;
    public final StateFlow third;
    public final boolean visible;
    public final NewGame game;
    public final Integer lives;
    public final Integer score;
    public final QuestGameObject quest;
    /**
     * First changed mask. Invoke sets its lowest bit before updateChangedFlags, so 16 becomes 17.
     */
    public final int changed;
    /**
     * Second changed mask. Unlike changed, it is not ORed with 1, so 16 stays 16 before
     * updateChangedFlags.
     */
    public final int changed2;
    /**
     * Passed to GamePauseDialog exactly as stored, with no update.
     */
    public final int flags;

    public GamePauseContent(Function0 onDismiss, Function0 onResume, Function1 onSelect, StateFlow first, boolean enabled, StateFlow second, StateFlow third, boolean visible, NewGame game, Integer lives, Integer score, QuestGameObject quest, int changed, int changed2, int flags) {
        this.onDismiss = onDismiss;
        this.onResume = onResume;
        this.onSelect = onSelect;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.visible = visible;
        this.game = game;
        this.lives = lives;
        this.score = score;
        this.quest = quest;
        this.changed = changed;
        this.changed2 = changed2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first mask carries the added low bit; changed2 goes through updateChangedFlags
        // as stored.
        int secondChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        QuestGameObject questGameObject = this.quest;
        int flags = this.flags;
        // The arguments keep the constructor's order, from onDismiss through quest, so the
        // constructor and this call have to change together.
        GamePauseDialogKt.GamePauseDialog(this.onDismiss, this.onResume, this.onSelect, this.first, this.enabled, this.second, this.third, this.visible, this.game, this.lives, this.score, questGameObject, composer, updateChangedFlags, secondChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
