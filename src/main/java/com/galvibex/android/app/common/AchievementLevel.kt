/*
 * Holds an achievement's new and old level numbers plus its Reward, filled from JSON through the
 * Gson field names and passed between Android components as a Parcelable. Its Parceler writes the
 * two ints and then the reward as a JSON string, and create must read them back in that same
 * order.
 */
package com.galvibex.android.app.common

import android.os.Parcel
import android.os.Parcelable
import com.galvibex.android.app.model.Reward
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class AchievementLevel : Parcelable {
    @field:SerializedName("new") private var newLevel: Int = 0
    @field:SerializedName("old") private var oldLevel: Int = 0
    @field:SerializedName("reward")
    lateinit var reward: Reward

    companion object : Parceler<AchievementLevel> {
        override fun AchievementLevel.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(newLevel)
            parcel.writeInt(oldLevel)
            // An unset reward is written as null, so create skips the assignment and the copy's
            // reward stays unset too.
            parcel.writeString(if (this::reward.isInitialized) Gson().toJson(reward) else null)
        }

        override fun create(parcel: Parcel): AchievementLevel = AchievementLevel().apply {
            newLevel = parcel.readInt()
            oldLevel = parcel.readInt()
            parcel.readString()?.let { reward = Gson().fromJson(it, Reward::class.java) }
        }
    }
}
