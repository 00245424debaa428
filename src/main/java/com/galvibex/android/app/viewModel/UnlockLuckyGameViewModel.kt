package com.galvibex.android.app.viewModel

import javax.inject.Inject

class UnlockLuckyGameViewModel @Inject constructor() : BaseViewModel() {

    var callback: Callback? = null

    /**
     * Either method fires once per unlock response; with a null callback the result is dropped.
     */
    interface Callback {
        fun success()
        fun failed()
    }
}
