/*
 * Declares a public top-level logging category value, logTag, that any code can reference.
 */
package org.prebid.mobile

import com.drabenex.caldedex.core.utils.logging.Category

val logTag = Category("NW-PBM-SDK")
