/*
 * Holds the lotto screen's state: the running countdown and its label, the finished flag, the
 * chosen lotto and the list of active lottos. LottoApiCallback and LottoTimer write these fields.
 * The view model itself only starts loading on creation and sends batches.
 */
package com.galvibex.android.app.viewModel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.ui.bottom_sheet.LottoBottomSheetFragment
import javax.inject.Inject

class LottoViewModel @Inject constructor() : BaseViewModel() {

    interface Callback {
        fun showSignUpDialog()
    }

    // Timer
    var timer: LottoTimer? = null
    /**
     * Bound as an ObservableField and written both by LottoApiCallback and by LottoTimer on each
     * tick.
     */
    val timerText: ObservableField<String> = ObservableField()
    /**
     * Posted true when the countdown ends, a tick sees negative time, a batch fails or an entry
     * succeeds.
     */
    val timerFinished = MutableLiveData<Boolean>()

    // Active lotto
    val activeLotto = MutableLiveData<Lotto>()

    /**
     * LottoApiCallback follows only the lotto with this id; it stays 0 until set.
     */
    var lottoId: Int = 0

    // Data
    var lottos: ArrayList<Lotto> = ArrayList()

    /**
     * Receives the sign-up prompt on error 1073; while it is null, the prompt is skipped.
     */
    var bottomSheet: LottoBottomSheetFragment? = null

    /**
     * Loading starts on creation and is cleared by the callback once a list reply with a result or
     * an enter reply arrives.
     */
    init {
        loadingState.postValue(true)
    }

    /**
     * Sends the requests in one batch; LottoApiCallback handles each reply by its id.
     */
    fun makeApiCalls(requests: ArrayList<BaseJsonRpcRequest>) {
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), LottoApiCallback(this))
    }

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    fun showLoading(loadingView: View, show: Boolean) {
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
