package com.galvibex.android.app.model

/**
 * What the game reported at its last save or game over, kept until the score is saved.
 */
class TemporaryGameData(
    var calledFromSaveState: Boolean,
    var saveState: String?,
    var replayData: String?,
    var replayVariant: String?,
    var completedGameLevelRewardIds: ArrayList<Int>?
)
