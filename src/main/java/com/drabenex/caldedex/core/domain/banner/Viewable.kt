package com.drabenex.caldedex.core.domain.banner

import kotlinx.coroutines.flow.Flow

/**
 * A banner's view as the impression trackers watch it.
 */
interface Viewable {
    /** True while the view is attached to a window and shown. */
    val beingShownFlow: Flow<Boolean>

    fun viewabilityState(minVisibleArea: VisibleArea): ViewabilityState
}
