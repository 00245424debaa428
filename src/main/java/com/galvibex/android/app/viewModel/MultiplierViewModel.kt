package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.model.UnlockLevel
import javax.inject.Inject

class MultiplierViewModel @Inject constructor() : BaseViewModel() {
    var unlockLevel: UnlockLevel? = null
    /**
     * Set with postValue, so observers receive the list on the main thread.
     */
    val levels = MutableLiveData<ArrayList<Level>>()
}
