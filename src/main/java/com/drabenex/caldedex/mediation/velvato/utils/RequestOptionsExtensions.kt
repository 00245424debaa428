/*
 * Declares an empty object that has no members.
 */
package com.drabenex.caldedex.mediation.velvato.utils

object RequestOptionsExtensions
