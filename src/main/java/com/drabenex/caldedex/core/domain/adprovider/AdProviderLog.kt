/*
 * Logging helpers for the ad provider code, sending debug and info messages under one
 * "AD-PROVIDER" category with an optional tag prefix.
 */
package com.drabenex.caldedex.core.domain.adprovider

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

private val TAG = Category("AD-PROVIDER")

private val Category.Companion.adProvider: Category
    get() = TAG

/**
 * The message lambda is wrapped, not called here. It runs only when the returned lambda is
 * invoked.
 */
internal fun logDebug(tag: String, message: () -> String) =
    CaldeDexLogger.debug(Category.adProvider, prefixed(tag, message))

internal fun logInfo(tag: String, message: () -> String) =
    CaldeDexLogger.info(Category.adProvider, prefixed(tag, message))

// Prepends "<tag> -> " to the message unless the tag is empty.
private fun prefixed(tag: String, function: () -> String): () -> String = {
    val prefix = if (tag.isEmpty()) "" else "$tag -> "
    "$prefix${function.invoke()}"
}
