package com.galvibex.gamewebview

import android.net.Uri

/**
 * Reading the URLs older games open to report their events.
 */
object GameeJavaScript {

    /** The score of a score URL (its "score" parameter or its last path segment); 0 when it has none. */
    fun parseScore(url: String): Long {
        val uri = Uri.parse(url)
        val value = uri.getQueryParameter("score") ?: uri.lastPathSegment
        return value?.toDoubleOrNull()?.toLong() ?: 0L
    }
}
