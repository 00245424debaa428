package com.galvibex.android.app.persistence

/**
 * Singleton object with no members or state of its own.
 */
object CacheManager
