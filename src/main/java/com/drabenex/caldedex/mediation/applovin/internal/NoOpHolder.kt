/*
 * An empty class with no members and no state.
 */
package com.drabenex.caldedex.mediation.applovin.internal

internal class NoOpHolder
