package com.drabenex.caldedex.core.domain.banner

import android.view.View
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener

/**
 * An ad shown as a view inside the app's layout. A networkImpressionAware ad reports its own
 * impressions through onNetworkImpression; the others are tracked by viewability.
 */
interface Embeddable {
    var showListener: AdapterShowListener?
    var view: View?
    var networkImpressionAware: Boolean
}
