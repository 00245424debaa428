package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.model.QuestTester
import javax.inject.Inject

/**
 * missions is filled by QuestTesterViewModelLoadDataCallback.
 */
class QuestTesterViewModel @Inject constructor() : BaseViewModel() {

    val missions = MutableLiveData<ArrayList<QuestTester>>()


}
