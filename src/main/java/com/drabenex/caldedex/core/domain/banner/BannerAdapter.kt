package com.drabenex.caldedex.core.domain.banner

import com.drabenex.caldedex.core.domain.mediation.adapters.Loadable

/**
 * A network's banner: loaded through [Loadable], shown as the [Embeddable] view.
 */
interface BannerAdapter : Loadable, Embeddable
