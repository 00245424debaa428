/*
 * Checks which known consent platforms are present by loading their marker classes.
 */
package com.drabenex.caldedex.core.domain.cmp

import com.drabenex.caldedex.core.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Tells which of the known consent platforms the app bundles.
 */
class CMPProviderService(
    private val cmpProviders: List<CMPProviders.CMPProvider>,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend fun availableProviders(): List<String> = withContext(dispatcherProvider.ioDispatcher.value) {
        // Runs on the IO dispatcher; any throwable marks a provider as absent, and the names keep
        // list order.
        cmpProviders.filter { runCatching { Class.forName(it.className) }.isSuccess }.map { it.name }
    }
}
