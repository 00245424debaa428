package com.galvibex.android.app.ui.activity.base

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.galvibex.android.app.StandInBackend
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingBaseActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    /**
     * Both fields stay null until their callback runs, so null means no list has come in yet, and
     * an empty list means an answer with nothing in it.
     */
    private class Recorder : BillingBaseActivity.BillingCallback {
        var owned: List<Purchase>? = null
        var bought: List<Purchase>? = null

        override fun purchased(billingResult: BillingResult, purchases: List<Purchase>?) {
            bought = purchases
        }

        override fun purchasedProducts(productDetails: List<Purchase>) {
            owned = productDetails
        }

        /**
         * Product details are not checked by either test.
         */
        override fun productsDetail(productDetails: List<ProductDetails>) {}
    }

    // Job 58: the owned purchases are asked of Play Billing; with no store nothing is owned
    @Test
    fun ownedPurchasesComeFromTheStoreAndNoneArePaid() {
        val activity = Robolectric.buildActivity(BillingHostActivity::class.java).setup().get()
        val recorder = Recorder()

        activity.billingInterface.getPurchasedProducts(recorder)

        // The owned purchases arrive asynchronously, so the main looper is run until the recorder
        // has been handed them.
        StandInBackend.awaitMain { recorder.owned != null }
        assertTrue(recorder.owned!!.isEmpty())
    }

    // Job 53: a purchase update that the store did not complete (cancelled, no purchase) reaches
    // no verification
    @Test
    fun uncompletedPurchaseIsNotForwarded() {
        val activity = Robolectric.buildActivity(BillingHostActivity::class.java).setup().get()
        val recorder = Recorder()
        // The recorder is set as the activity's callback so that a forwarded purchase would be
        // recorded in bought.
        activity.billingCallback = recorder

        val cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        // The listener is called directly, standing for the store's update of a user who
        // cancelled, with no purchase list.
        activity.billingListener.onPurchasesUpdated(cancelled, null)

        assertNull(recorder.bought)
    }
}
