package com.galvibex.android.app.viewModel

import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.mining.Mining
import javax.inject.Inject

class UnlockEventViewModel @Inject constructor() : BaseViewModel() {
	var callback: Callback? = null

    interface Callback {
        fun success(mining: Mining)
        fun success(draw: Draw)
        fun failed()
    }
}
