/*
 * Restarts the ProgressDialog composable with the nine argument values captured in its
 * constructor, the invoking Composer and a refreshed first change-flag word. The second Function2
 * argument is unboxed and not used, and Unit is returned.
 */
package com.galvibex.android.app.compose.view.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.Streak;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressDialogLambda implements Function2 {
    public final int $index;
    public final int $total;
    public final String $title;
    public final ProgressDialogCallback $callback;
    /**
     * The flows and the item list are stored as the same references the constructor received; this
     * class makes no copy of them.
     */
    public final MutableStateFlow $stateFlow;
    public final MutableStateFlow $progressFlow;
    public final Streak $streak;
    public final boolean $expanded;
    public final ArrayList $items;
    public final int $changed;
    public final int $changed1;

    public ProgressDialogLambda(int index, int total, String title, ProgressDialogCallback callback, MutableStateFlow stateFlow, MutableStateFlow progressFlow, Streak streak, boolean expanded, ArrayList items, int changed, int changed1) {
        this.$index = index;
        this.$total = total;
        this.$title = title;
        this.$callback = callback;
        this.$stateFlow = stateFlow;
        this.$progressFlow = progressFlow;
        this.$streak = streak;
        this.$expanded = expanded;
        this.$items = items;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting the low bit marks the restarted call as forced before the flags are refreshed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ArrayList items = this.$items;
        // Unlike $changed, this second flag word is passed to ProgressDialog as stored, without
        // going through updateChangedFlags.
        int changed1 = this.$changed1;
        ProgressDialogKt.ProgressDialog(this.$index, this.$total, this.$title, this.$callback, this.$stateFlow, this.$progressFlow, this.$streak, this.$expanded, items, composer, updateChangedFlags, changed1);
        return Unit.INSTANCE;
    }
}
