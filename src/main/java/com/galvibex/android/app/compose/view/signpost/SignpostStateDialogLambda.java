/*
 * Restarts SignPostDialog with the sign-post type, callback, level, rank, count, title, active
 * flag, game and two state flows captured at construction. Each invocation refreshes $changed with
 * the forced bit, passes $default unchanged and returns Unit, ignoring its Int argument.
 */
package com.galvibex.android.app.compose.view.signpost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.NewGame;
import com.galvibex.android.app.ui.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class SignpostStateDialogLambda implements Function2 {
    public final HomeActivity.SignPostType $signPostType;
    public final Callback $callback;
    public final int $level;
    public final int $rank;
    public final int $count;
    public final String $title;
    public final boolean $isActive;
    public final NewGame $game;
    /**
     * These fields are declared as Object, though the constructor only accepts StateFlow. Since
     * the final fields are set only there, the casts in invoke cannot fail, and a null flow passes
     * through them as null.
     */
    public final Object $stateFlow;
    public final Object $progressFlow;
    public final int $changed;
    public final int $default;

    /**
     * Level, rank and count are adjacent ints, so only the argument order keeps them apart.
     */
    public SignpostStateDialogLambda(HomeActivity.SignPostType signPostType, Callback callback, int level, int rank, int count, String title, boolean isActive, NewGame game, StateFlow stateFlow, StateFlow progressFlow, int changed, int defaults) {
        this.$signPostType = signPostType;
        this.$callback = callback;
        this.$level = level;
        this.$rank = rank;
        this.$count = count;
        this.$title = title;
        this.$isActive = isActive;
        this.$game = game;
        this.$stateFlow = stateFlow;
        this.$progressFlow = progressFlow;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Object stateFlow = this.$stateFlow;
        Object progressFlow = this.$progressFlow;
        int defaults = this.$default;
        SignpostDialogKt.SignPostDialog(this.$signPostType, this.$callback, this.$level, this.$rank, this.$count, this.$title, this.$isActive, this.$game, (StateFlow) stateFlow, (StateFlow) progressFlow, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
