/*
 * Builds a VibratorHelper only when the device reports having a vibrator, and returns null
 * otherwise, so callers must null-check the result.
 */
package com.galvibex.android.app.helper

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class VibratorHelper(val context: Context) {
    companion object {
        @JvmStatic
        fun from(context: Context): VibratorHelper? = when {
            // From API 31 (S), the vibrator is reached through VibratorManager's default vibrator;
            // older API levels use the single Vibrator service.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator.hasVibrator()
            }

            else -> {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.hasVibrator()
            }
        }.let { if (it) VibratorHelper(context.applicationContext) else null }
    }
}
