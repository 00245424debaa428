/*
 * Holds the voucher list as LiveData, filled by VouchersViewModelLoadDataCallback.
 */
package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.model.Voucher
import javax.inject.Inject

class VouchersViewModel @Inject constructor() : BaseViewModel() {

    val vouchers = MutableLiveData<ArrayList<Voucher>>()

}
