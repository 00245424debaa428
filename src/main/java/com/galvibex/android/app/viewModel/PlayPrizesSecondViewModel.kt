package com.galvibex.android.app.viewModel

import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.ui.fragment.PlayPrizesSecondFragment
import javax.inject.Inject

/**
 * Paging state for the second play-prizes list; each page's size is compared with pageSize to set
 * endReached.
 */
class PlayPrizesSecondViewModel @Inject constructor() : BaseViewModel() {
    var loadedCount = 0
    var endReached = false
    var loading = false
    var fragment: PlayPrizesSecondFragment? = null
    val games = ArrayList<NewGame>()
    val pageSize = 20

    interface Callback {
        fun loaded()
    }

}
