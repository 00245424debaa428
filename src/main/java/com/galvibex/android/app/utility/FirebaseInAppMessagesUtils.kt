package com.galvibex.android.app.utility

/**
 * Declares no members; it exists only as a named singleton object.
 */
object FirebaseInAppMessagesUtils
