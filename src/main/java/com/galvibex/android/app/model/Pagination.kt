package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * A page of a list request: at most limit items, starting after offset items.
 */
class Pagination(
    @SerializedName("limit") var limit: Int,
    @SerializedName("offset") var offset: Int
)
