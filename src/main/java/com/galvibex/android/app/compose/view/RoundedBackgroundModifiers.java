package com.galvibex.android.app.compose.view;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class RoundedBackgroundModifiers {

    /**
     * f is the radius in dp applied to all four corners, and j is a Compose Color packed into a
     * long.
     */
    public static Modifier roundedBackground(float f, Modifier modifier, long j) {
        return BackgroundKt.background_bw27NRU(modifier, j, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }
}
