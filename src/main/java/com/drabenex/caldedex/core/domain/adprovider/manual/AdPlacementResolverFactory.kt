/*
 * Bundles the application, waterfall source, config and dispatchers that DiContainer passes to
 * AdProviderFactory. The class only holds them and declares no behaviour.
 */
package com.drabenex.caldedex.core.domain.adprovider.manual

import android.app.Application
import com.drabenex.caldedex.core.domain.waterfall.WaterfallConfig
import com.drabenex.caldedex.core.domain.waterfall.WaterfallSource
import com.drabenex.caldedex.core.utils.DispatcherProvider

internal class AdPlacementResolverFactory(
    val application: Application,
    val manualPlacementResolver: WaterfallSource,
    val waterfallConfig: WaterfallConfig,
    val coroutineDispatchers: DispatcherProvider,
)
