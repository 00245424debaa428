package com.galvibex.android.app.model

import java.io.Serializable

/**
 * Where a game was opened from (section, subsection and an optional detail), for analytics.
 */
class ScreenName(var section: String?, var subsection: String?, var detail: String?) : Serializable
