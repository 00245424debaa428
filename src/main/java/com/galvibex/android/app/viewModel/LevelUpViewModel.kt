/*
 * Holds the level data that LevelUpLoadDataCallback fills in, plus loadedLiveData, which turns
 * true once that data is set.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.utility.Utility

class LevelUpViewModel : BaseViewModel() {
    var levels = java.util.ArrayList<Level>()
    var level = 0
    var unlockLevel: UnlockLevel? = null
    var levelTitle = ""
    val loadedLiveData = MutableLiveData<Boolean>()

    init {
        // Logged once for each new instance.
        Utility.logEvent(24)
    }
}
