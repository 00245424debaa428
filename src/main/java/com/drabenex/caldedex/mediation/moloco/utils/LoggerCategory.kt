package com.drabenex.caldedex.mediation.moloco.utils

import com.drabenex.caldedex.core.utils.logging.Category
import com.moloco.sdk.publisher.MolocoAdError

private val molocoCategory = Category("NW-MOLOCO")

internal val Category.Companion.loggerCategory: Category
    get() = molocoCategory

/** Type, code and description of a Moloco error, for the log. */
internal fun MolocoAdError.errorMessage(): String =
    "[Failure] ${errorType.name}, ${errorType.errorCode}, $description"
