package com.galvibex.android.app.compose.view.streak

/**
 * What the save-streak dialog's buttons ask for: keep the streak (pay its price), explain how streaks work, or
 * close the dialog and lose the streak.
 */
interface SaveStreakDialogCallback {
    fun keepStreak()

    fun openHowStreakWorks()

    fun closed()
}
