/*
 * Holds one picture string, mapped by Gson from the picture key.
 */
package com.galvibex.android.app.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cover(@SerializedName("picture") var picture: String) : Serializable
