/*
 * Carries the AppLovin zone id an adapter loads and shows ads for.
 */
package com.drabenex.caldedex.mediation.applovin.internal

internal data class AppLovinLoadParams(val zoneId: String)
