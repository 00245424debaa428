/*
 * Stores purchases through the purchases DAO, fills in their USD amount later, and builds a
 * PurchasesReport for a time range. New purchases are saved with usdAmount left null.
 * getPurchasesWithoutUsdAmount returns the pending ones, and updatePurchaseUsdAmount sets the
 * amount by unique id. Every DAO call sits in a try block: failures are logged and turned into no
 * result, an empty list or null instead of being thrown. Log texts come from companion helpers
 * called inside the lambdas passed to CaldeDexLogger.
 */
package com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room

import com.drabenex.caldedex.core.domain.segmentation.purchases.Purchase
import com.drabenex.caldedex.core.domain.segmentation.purchases.PurchasesReport
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

internal class RoomPurchasesRepository(private val purchasesDao: PurchasesDao) {

    /**
     * Copies every field of the purchase into a new entity, with usdAmount always starting as null
     * so it can be set later through updatePurchaseUsdAmount.
     */
    suspend fun addPurchase(purchase: Purchase) {
        try {
            CaldeDexLogger.info(Category.purchasesRepository) { addingPurchaseMessage(purchase) }
            purchasesDao.addPurchase(
                PurchaseEntity(
                    uniqueId = purchase.uniqueId,
                    productId = purchase.productId,
                    quantity = purchase.quantity,
                    localizedPrice = purchase.localizedPrice,
                    currencyCode = purchase.currencyCode,
                    usdAmount = null,
                    country = purchase.country,
                    timestamp = purchase.timestamp
                )
            )
        } catch (exception: Exception) {
            // The exception is logged and swallowed, so callers cannot tell a failed insert from a
            // successful one.
            CaldeDexLogger.error(Category.purchasesRepository) { addPurchaseError(exception) }
        }
    }

    /**
     * Sets the USD amount on the stored purchase whose unique id matches id; a failure is only
     * logged.
     */
    suspend fun updatePurchaseUsdAmount(id: String, usdAmount: Double) {
        try {
            CaldeDexLogger.info(Category.purchasesRepository) { updatingPurchaseMessage(id, usdAmount) }
            purchasesDao.updatePurchaseUsdAmount(id, usdAmount)
        } catch (exception: Exception) {
            CaldeDexLogger.error(Category.purchasesRepository) { updatePurchaseError(id, exception) }
        }
    }

    suspend fun getPurchasesWithoutUsdAmount(): List<Purchase> {
        return try {
            CaldeDexLogger.debug(Category.purchasesRepository) { gettingPurchasesWithoutUsdMessage() }
            // Each row is mapped back to a Purchase built without a USD amount, so the entity's
            // usdAmount is not carried over.
            purchasesDao.getPurchasesWithoutUsdAmount().map {
                Purchase(
                    uniqueId = it.uniqueId,
                    productId = it.productId,
                    quantity = it.quantity,
                    localizedPrice = it.localizedPrice,
                    currencyCode = it.currencyCode,
                    country = it.country,
                    timestamp = it.timestamp
                )
            }
        } catch (exception: Exception) {
            CaldeDexLogger.error(Category.purchasesRepository) { withoutUsdAmountError(exception) }
            // On failure the result matches the case where no purchase is pending, so callers
            // cannot tell the two apart.
            emptyList()
        }
    }

    suspend fun getReport(from: Long, to: Long): PurchasesReport? {
        return try {
            CaldeDexLogger.debug(Category.purchasesRepository) { gettingReportMessage(from, to) }
            // Each DAO row is turned into stats with toPurchasesStats; from and to are passed to
            // the DAO unchanged.
            PurchasesReport(purchasesDao.getReport(from, to).map { it.toPurchasesStats() })
        } catch (exception: Exception) {
            CaldeDexLogger.error(Category.purchasesRepository) { reportError(exception) }
            // null, unlike a report with an empty list, marks a failed query.
            null
        }
    }

    companion object {
        /**
         * These helpers are called inside the logger lambdas, so a message string is built only
         * when its lambda is invoked.
         */
        private fun gettingPurchasesWithoutUsdMessage(): String =
            "Getting purchases without usd amount"

        private fun addingPurchaseMessage(purchase: Purchase): String =
            "Adding purchase: $purchase"

        private fun addPurchaseError(exception: Exception): String =
            "Error adding purchase: ${exception.message}"

        private fun updatingPurchaseMessage(id: String, usdAmount: Double): String =
            "Updating purchase $id with usd amount: $usdAmount"

        private fun updatePurchaseError(id: String, exception: Exception): String =
            "Error updating purchase $id with usd amount: ${exception.message}"

        private fun gettingReportMessage(from: Long, to: Long): String =
            "Getting report from $from to $to"

        private fun withoutUsdAmountError(exception: Exception): String =
            "Error getting purchases without usd amount: ${exception.message}"

        private fun reportError(exception: Exception): String =
            "Error getting report: ${exception.message}"
    }
}
