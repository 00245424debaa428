package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * The piggy bank: it fills with tickets up to piggyBankCapacity and is broken open (after an ad)
 * for what it holds.
 */
class PiggyBankSettings {
    @SerializedName("appPiggyBankEnabled")
    var appPiggyBankEnabled: Boolean = false

    @SerializedName("piggyBankCapacity")
    var piggyBankCapacity: Int = 0

    /** The tickets in the bank, as the Play tab last counted them. */
    var piggyBankTickets: Int = 0
}
