/*
 * Logging category for context-provider messages, exposed as Category.ContextProvider.
 */
package com.weldedor.android.caldedex.core.domain.context

import com.drabenex.caldedex.core.utils.logging.Category

private val contextProviderTag = Category("CONTEXT-PROVIDER")

internal val Category.Companion.ContextProvider: Category
    get() = contextProviderTag
