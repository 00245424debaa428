/*
 * Passes notification info through unchanged as its DTO form, null included.
 */
package com.drabenex.caldedex.core.infrastructure.dto.notification

internal object NotificationInfoDto { fun from(info: Map<String, Any?>?) = info }
