package com.galvibex.android.app.model

/**
 * An item a game sells for gems (PURCHASE_ITEM_WITH_GEMS), answered under the game's messageId;
 * a silent purchase shows no confirmation.
 */
class ItemForGems(
    var messageId: Int,
    var gemCost: Int,
    var itemName: String,
    var itemImage: String,
    var developerPayload: String?,
    var silentPurchase: Boolean
)
