/*
 * Forwards to roundedBackground with the modifier and the long unchanged, but truncates the float
 * to an int first, so 3.7f becomes 3.
 */
package com.galvibex.android.app.compose.view;

import androidx.compose.ui.Modifier;

public final class RoundedBackgroundModifiers {

    public static Modifier roundedBackground(float f, Modifier modifier, long j) {
        return RoundedBackgroundKt.roundedBackground((int) f, modifier, j);
    }
}
