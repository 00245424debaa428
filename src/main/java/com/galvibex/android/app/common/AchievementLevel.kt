package com.galvibex.android.app.common

import android.os.Parcelable
import com.galvibex.android.app.model.Reward
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class AchievementLevel : Parcelable {
    /**
     * Gson fills these fields from the "new" and "old" JSON keys, not through a constructor.
     */
    @field:SerializedName("new") private var newLevel: Int = 0
    @field:SerializedName("old") private var oldLevel: Int = 0
    @field:SerializedName("reward")
    lateinit var reward: Reward
}
