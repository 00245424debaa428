package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.model.NewGame
import javax.inject.Inject

class SearchGameViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Posted by SearchGameViewModelLoadDataCallback. It may hold null.
     */
    val game = MutableLiveData<NewGame>()
}
