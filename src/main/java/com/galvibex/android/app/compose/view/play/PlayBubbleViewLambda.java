/*
 * Restarts the play bubble composable. It holds every argument of one PlayBubbleNew call, and when
 * Compose invokes it with a Composer, it calls PlayBubbleNew again with the same values. The Int
 * second argument is unboxed and otherwise ignored, and Unit is returned. All fields are final and
 * set once in the constructor, so each invocation repeats the same call; only the flag words are
 * recomputed.
 */
package com.galvibex.android.app.compose.view.play;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayBubbleViewLambda implements Function2 {
    public final Modifier.Companion $modifier;
    public final int $bubbleType;
    public final String $label;
    public final boolean $selected;
    public final int $badgeCount;
    public final boolean $enabled;
    public final float $progress;
    public final Function0 $onClick;
    public final boolean $visible;
    public final boolean $animated;
    public final Integer $maxValue;
    /**
     * $changed and $changed1 are the two change-flag words for the call's parameters, and $default
     * is handed to PlayBubbleNew exactly as the constructor received it.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public PlayBubbleViewLambda(Modifier.Companion modifier, int bubbleType, String label, boolean selected, int badgeCount, boolean enabled, float progress, Function0 onClick, boolean visible, boolean animated, Integer maxValue, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$bubbleType = bubbleType;
        this.$label = label;
        this.$selected = selected;
        this.$badgeCount = badgeCount;
        this.$enabled = enabled;
        this.$progress = progress;
        this.$onClick = onClick;
        this.$visible = visible;
        this.$animated = animated;
        this.$maxValue = maxValue;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the first flag word gets its low bit set before updateChangedFlags, which marks the
        // restarted call as forced. $changed1 on the next line is refreshed without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        int defaults = this.$default;
        PlayBubbleViewNewKt.PlayBubbleNew(this.$modifier, this.$bubbleType, this.$label, this.$selected, this.$badgeCount, this.$enabled, this.$progress, this.$onClick, this.$visible, this.$animated, this.$maxValue, composer, updateChangedFlags, updateChangedFlags1, defaults);
        return Unit.INSTANCE;
    }
}
