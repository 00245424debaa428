package com.galvibex.android.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A game of the catalogue: its id, name, cover image, current release (number and package) and tag, with the user's
 * best score in it.
 */
@Parcelize
class NewGame(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("release") var release: Release? = null,
    @SerializedName("tag") var tag: String? = null,
    @SerializedName("myScore") var myScore: Int = 0,
    @SerializedName("code") var code: String? = null
) : Parcelable {

    /**
     * The game a quest is played in.
     */
    constructor(quest: Quest) : this(quest.game?.id ?: 0, quest.game?.name, quest.game?.image, quest.game?.release, quest.game?.tag, quest.game?.myScore ?: 0, quest.game?.code)

    /**
     * The game's mini missions for the user, when the list was asked with them.
     */
    @IgnoredOnParcel
    @SerializedName("currentMiniMissions")
    var currentMiniMissions: MiniMissions? = null

    /**
     * Set while the game is shown right after the user finished one of its mini missions.
     */
    @IgnoredOnParcel
    var justFinishedMiniMission: Boolean = false

    /**
     * The downloadable package of the game's current release.
     */
    @Parcelize
    class Release(
        @SerializedName("number") var number: Int = 0,
        @SerializedName("installPackage") var installPackage: String? = null
    ) : Parcelable
}
