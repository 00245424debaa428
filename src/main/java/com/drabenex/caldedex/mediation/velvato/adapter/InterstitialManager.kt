/*
 * Single shared InterstitialManagerImp instance used as the interstitial manager.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

internal object InterstitialManager : InterstitialManagerImp() {
}
