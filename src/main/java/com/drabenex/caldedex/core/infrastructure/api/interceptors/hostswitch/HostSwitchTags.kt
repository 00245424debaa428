/*
 * Log category "HOST-SWITCH" for host switch messages.
 */
package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import com.drabenex.caldedex.core.utils.logging.Category

internal object HostSwitchTags {
    val tag = Category("HOST-SWITCH")
}
