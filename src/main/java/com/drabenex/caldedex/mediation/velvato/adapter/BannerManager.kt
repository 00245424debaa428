/*
 * Single shared BannerManagerImp instance used as the banner manager.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

internal object BannerManager : BannerManagerImp() {
}
