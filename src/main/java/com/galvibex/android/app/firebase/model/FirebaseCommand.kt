package com.galvibex.android.app.firebase.model

import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import org.json.JSONObject

/**
 * Telling the application what to do when you receive a command from the server.
 * Every command is a class implementing these methods.
 *
 */
interface FirebaseCommand {

    fun process(context: MyFirebaseMessageService, data: JSONObject)

    /**
     * The token parameter is nullable, so implementations have to handle a null token.
     */
    fun onNewToken(token: String?)

}
