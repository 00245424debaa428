/*
 * Gives access to the app-private "data_validity_prefs" SharedPreferences, opened through the
 * application context held by AppController.
 */
package com.galvibex.android.app.utility

import android.content.Context
import android.content.SharedPreferences
import com.galvibex.android.app.AppController

object DataValidityUtils {

    fun getDataValidityPrefs(): SharedPreferences = AppController.appContext.getSharedPreferences("data_validity_prefs", Context.MODE_PRIVATE)
}
