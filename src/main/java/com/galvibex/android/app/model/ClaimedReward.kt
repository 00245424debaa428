package com.galvibex.android.app.model

/**
 * A claimed activity's reward as the reward dialog shows it: the activity's asset pack (the first
 * of its packs) with the tokens the whole claim paid.
 */
class ClaimedReward(assetPacks: ArrayList<AssetPack>, val virtualToken: ArrayList<VirtualToken>?) {
    val assetPack: AssetPack? = assetPacks.firstOrNull()
}
