/*
 * Declares IronSourceToggles, an internal singleton object with no members.
 */
package com.drabenex.caldedex.mediation.ironsource.init

internal object IronSourceToggles
