package com.galvibex.android.app.client.rpc.request

import com.google.gson.annotations.SerializedName

/**
 * Hands a store purchase (its token and product id) to the server, which checks it with the store
 * and gives what was bought; placeInGame tells where in the app it was bought.
 */
class VerifyPurchaseRpcRequest(purchaseToken: String, sku: String, placeInGame: String) :
    BaseJsonRpcRequest(VerifyPurchaseParams(purchaseToken, sku, placeInGame), REQUEST_ID) {

    companion object {
        var REQUEST_ID = "VerifyPurchaseRpcRequest"

        var PLACE_SHOP_DEFAULT = "shop-default"
        var PLACE_SHOP_PROMO_CARD = "shop-promo-card"
        var PLACE_SHOP_PROMO_SECTION = "shop-promo-section"
        var PLACE_IN_GAME_DEFAULT = "in-game-default"
        var PLACE_IN_GAME_PROMO = "in-game-promo"
        var PLACE_IN_GAME_LIVES_DEFAULT = "in-game-lives-default"
        var PLACE_IN_GAME_LIVES_PROMO = "in-game-lives-promo"
        var PLACE_MISSION_UNLOCK_DEFAULT = "mission-unlock-default"
        var PLACE_MISSION_UNLOCK_PROMO = "mission-unlock-promo"
    }

    override fun getMethod(): String = "shop.verifyPurchase"

    class VerifyPurchaseParams(
        @SerializedName("purchaseToken") var purchaseToken: String,
        @SerializedName("productId") var productId: String,
        @SerializedName("place") var place: String
    ) : BaseJsonRpcRequest.Params()
}
