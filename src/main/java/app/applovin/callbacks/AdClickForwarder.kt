/*
 * Receives AppLovin ad-click callbacks, logs each click at debug level, and passes it on to the
 * adapter's listener.
 */
package app.applovin.callbacks

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.internal.b
import com.drabenex.caldedex.mediation.applovin.internal.p_2

class AdClickForwarder(@JvmField val adapter: b) : AppLovinAdClickListener {

    override fun adClicked(ad: AppLovinAd?) {
        CaldeDexLogger.debug(p_2.a) { "Banner.onAdClicked()" }
        // If the adapter's value is null, the click is only logged and nothing is forwarded.
        val listener = adapter.e ?: return
        listener.onClicked()
    }
}
