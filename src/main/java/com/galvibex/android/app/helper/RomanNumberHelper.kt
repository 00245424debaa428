/*
 * Converts a positive integer to Roman numerals by repeatedly taking the largest table value not
 * above the remainder; 1994 yields M, CM, XC and IV, which gives MCMXCIV.
 */
package com.galvibex.android.app.helper

import java.util.TreeMap

object RomanNumberHelper {

    private val ROMAN_NUMERALS = TreeMap<Int, String>()

    init {
        ROMAN_NUMERALS[1000] = "M"
        ROMAN_NUMERALS[900] = "CM"
        ROMAN_NUMERALS[500] = "D"
        ROMAN_NUMERALS[400] = "CD"
        ROMAN_NUMERALS[100] = "C"
        ROMAN_NUMERALS[90] = "XC"
        ROMAN_NUMERALS[50] = "L"
        ROMAN_NUMERALS[40] = "XL"
        ROMAN_NUMERALS[10] = "X"
        ROMAN_NUMERALS[9] = "IX"
        ROMAN_NUMERALS[5] = "V"
        ROMAN_NUMERALS[4] = "IV"
        ROMAN_NUMERALS[1] = "I"
    }

    fun toRoman(number: Int): String? {
        val l = ROMAN_NUMERALS.floorKey(number)
        // Recursion stops once the remainder equals a table key exactly.
        return if (number == l) ROMAN_NUMERALS[number] else ROMAN_NUMERALS[l] + toRoman(number - l!!)
    }
}
