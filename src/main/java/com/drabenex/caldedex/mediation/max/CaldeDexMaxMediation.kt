/*
 * Concrete MAX mediation entry point, with all behaviour inherited from
 * CaldeDexMaxPostbidMediationNetwork.
 */
package com.drabenex.caldedex.mediation.max

import com.drabenex.caldedex.mediation.applovin.CaldeDexMaxPostbidMediationNetwork

class CaldeDexMaxMediation : CaldeDexMaxPostbidMediationNetwork()
