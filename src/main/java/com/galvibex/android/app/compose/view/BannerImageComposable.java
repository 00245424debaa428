/*
 * Defers a composable call so Compose can run it again later with a Composer. The constructor
 * chosen fixes caseIndex and what arg0 to arg2 hold, and invoke switches on caseIndex to pick the
 * target. The five-argument constructor always sets caseIndex to 2 and stores an image painter,
 * alignment and content scale. The six-argument one takes caseIndex from its last argument and
 * stores a daily check-in banner state and two callbacks. Every branch returns Unit.
 */
package com.galvibex.android.app.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerImageComposable implements Function2 {
    public final int caseIndex;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Modifier modifier;
    public final int flags;

    public BannerImageComposable(Modifier modifier, AsyncImagePainter painter, Alignment alignment, ContentScale contentScale, int flags) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.arg0 = painter;
        this.arg1 = alignment;
        this.arg2 = contentScale;
        this.flags = flags;
    }

    /**
     * Here i is the saved changed flags and i2 the case index. Callers pass 0 or 1 so that invoke
     * routes to the banner branches.
     */
    public BannerImageComposable(DailyCheckinBannerState dailyCheckinBannerState, Function0<Unit> function0, Function0<Unit> function01, Modifier modifier, int i, int i2) {
        this.caseIndex = i2;
        this.arg0 = dailyCheckinBannerState;
        this.arg1 = function0;
        this.arg2 = function01;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Sets the lowest bit of the saved flags before updateChangedFlags, so flags 4
                // becomes 5. The result is the changed-flags argument passed on to the banner.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 $onView = (Function0) this.arg2;
                Modifier modifier = this.modifier;
                DailyCheckinBannerKt.DailyCheckinBanner((DailyCheckinBannerState) this.arg0, (Function0) this.arg1, $onView, modifier, composer, $dirty);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 $onView2 = (Function0) this.arg2;
                Modifier modifier2 = this.modifier;
                DailyCheckinBannerKt.DailyCheckinBanner((DailyCheckinBannerState) this.arg0, (Function0) this.arg1, $onView2, modifier2, composer2, $dirty2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The default branch expects the five-argument constructor, since it casts arg0 to
                // arg2 to the painter, alignment and content scale stored there.
                AsyncImagePainter painter = (AsyncImagePainter) this.arg0;
                Alignment alignment = (Alignment) this.arg1;
                ContentScale contentScale = (ContentScale) this.arg2;
                AsyncImageKt.b(this.modifier, painter, alignment, contentScale, composer3, $dirty3);
                return Unit.INSTANCE;
        }
    }
}
