/*
 * Ticket and cent balances exposed as LiveData so observers see later updates.
 */
package com.galvibex.android.app.model.profile

import androidx.lifecycle.MutableLiveData

class UserBalance(tickets: Int, usdCents: Int) {

    var tickets: MutableLiveData<Int> = MutableLiveData()

    var usdCents: MutableLiveData<Int> = MutableLiveData()

    /**
     * postValue is asynchronous, so value reads null until the main thread applies these.
     */
    init {
        this.tickets.postValue(tickets)
        this.usdCents.postValue(usdCents)
    }
}
