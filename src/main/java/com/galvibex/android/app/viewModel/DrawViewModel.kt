/*
 * Holds one draw for a bottom sheet and sends its batched requests; DrawViewModelApiCallback
 * writes the returned draw back here and then notifies the sheet.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.ui.bottom_sheet.DrawBottomSheetFragment
import javax.inject.Inject

class DrawViewModel @Inject constructor() : BaseViewModel() {

    /**
     * lateinit, so reading it before it is assigned throws.
     */
    lateinit var draw: Draw
    var bottomSheet: DrawBottomSheetFragment? = null

    /** Sends the batch; DrawViewModelApiCallback applies the answer and tells the sheet. */
    fun makeApiCalls(requests: ArrayList<BaseJsonRpcRequest>) {
        apiService.makeBatchCall(requests, DrawViewModelApiCallback(this))
    }

    interface Callback {
        fun loaded()
    }
}
