/*
 * Checks RomanNumberHelper.toRoman on single symbols, subtractive pairs and mixes: 1994 must read
 * M, CM, XC, IV in that order.
 */
package com.galvibex.android.app.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class RomanNumberHelperTest {

    @Test
    fun subtractivePairsAndRepeatsCompose() {
        assertEquals("I", RomanNumberHelper.toRoman(1))
        assertEquals("IV", RomanNumberHelper.toRoman(4))
        assertEquals("XIV", RomanNumberHelper.toRoman(14))
        assertEquals("MCMXCIV", RomanNumberHelper.toRoman(1994))
    }
}
