package com.galvibex.android.app.model

import com.galvibex.android.app.model.profile.NewApiProfile
import com.galvibex.android.app.utility.PrefsUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user as the app keeps it: a flat copy of the server's [NewApiProfile]. The logged-in user
 * is held in memory and stored as JSON in the app preferences, so it survives a restart and is
 * dropped with them on logout.
 */
class Profile() : Serializable {
    @SerializedName("id")
    var id = 0
    @SerializedName("nickName")
    var nickName: String? = null
    @SerializedName("firstName")
    var firstName: String? = null
    @SerializedName("lastName")
    var lastName: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("photo")
    var photo: String? = null
    @SerializedName("countryId")
    var countryId: String? = null
    @SerializedName("googleId")
    var googleId: String? = null
    @SerializedName("isAnonymous")
    var isAnonymous = 0
    @SerializedName("level")
    var level = 0
    @SerializedName("experience")
    var experience = 0
    /** The user's place in the players' ranking; 0 when unranked. */
    @SerializedName("ranking")
    var ranking = 0
    @SerializedName("isPushAllowed")
    var isPushAllowed = false
    @SerializedName("isNewRegistration")
    var isNewRegistration = false
    @JvmField
    @SerializedName("shareUrl")
    var shareUrl: String? = null

    constructor(user: NewApiProfile) : this() {
        id = user.id
        nickName = user.personal?.nickname
        firstName = user.personal?.firstname
        lastName = user.personal?.lastname
        photo = user.personal?.photo
        countryId = user.personal?.countryId
        email = user.identities?.email
        googleId = user.identities?.googleId
        isAnonymous = user.identities?.isAnonymous ?: 0
        level = user.gamee?.level ?: 0
        experience = user.gamee?.experience ?: 0
        ranking = user.gamee?.ranking ?: 0
        isPushAllowed = user.settings?.pushNotifications ?: false
        isNewRegistration = user.about?.isNewRegistration ?: false
        shareUrl = user.about?.shareUrl
    }

    /**
     * First and last name joined by a space; the nickname when both are missing.
     */
    val fullName: String
        get() {
            val name = listOfNotNull(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")
            return if (name.isNotEmpty()) name else nickName.orEmpty()
        }

    /**
     * The first name and the last name's initial ("Anna K."); the nickname when there is no first
     * name.
     */
    val firstNameWithLastNameOneChar: String
        get() {
            if (firstName.isNullOrEmpty()) return nickName.orEmpty()
            val initial = lastName?.firstOrNull()
            return if (initial != null) "$firstName $initial." else firstName!!
        }

    /** True when this is the logged-in user's own profile. */
    fun isMyProfile(): Boolean = getLoggedInUser()?.id == id

    companion object {
        private const val PREF_LOGGED_IN_USER = "pref_logged_in_user"

        private var loggedInUser: Profile? = null

        /** A sample user for previews: a fresh object on every access. */
        val testInstance: Profile
            get() = Profile().apply {
                id = 1
                nickName = "player"
                firstName = "Sample"
                lastName = "Player"
            }

        /**
         * The user held in memory, else the one stored in the preferences, else null.
         */
        @JvmStatic
        fun getLoggedInUser(): Profile? {
            if (loggedInUser == null) {
                val json = PrefsUtils.getStringPref(PREF_LOGGED_IN_USER, null)
                if (!json.isNullOrEmpty()) {
                    loggedInUser = Gson().fromJson(json, Profile::class.java)
                }
            }
            return loggedInUser
        }

        /**
         * Holds and stores the user; null forgets it.
         */
        @JvmStatic
        fun setLoggedInUser(user: Profile?) {
            loggedInUser = user
            PrefsUtils.putStringPref(PREF_LOGGED_IN_USER, if (user == null) null else Gson().toJson(user))
        }

        @JvmStatic
        fun isUserAvailable(): Boolean = getLoggedInUser() != null
    }
}
