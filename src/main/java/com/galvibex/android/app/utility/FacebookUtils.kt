/*
 * An empty singleton object with no members or behaviour.
 */
package com.galvibex.android.app.utility

object FacebookUtils
