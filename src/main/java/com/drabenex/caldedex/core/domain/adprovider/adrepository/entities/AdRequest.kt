package com.drabenex.caldedex.core.domain.adprovider.adrepository.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

/** One load of a placement: how to create, load and destroy the adapter of an instance. */
internal class AdRequest(
    val placementId: String,
    val create: suspend (MediationNetwork, Map<String, Any?>) -> Either<AdapterLoadError, Any>,
    val loadAdapter: suspend (Any) -> Either<AdapterLoadError, AdapterLoadInfo>,
    val destroy: (Any) -> Unit,
)
