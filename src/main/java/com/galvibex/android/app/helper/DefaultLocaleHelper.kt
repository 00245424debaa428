/*
 * Applies the app language by saving it to shared preferences, setting it as the default Locale
 * and returning a context built with that locale. onAttach picks the language, and one shared
 * instance serves all callers.
 */
package com.galvibex.android.app.helper

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

class DefaultLocaleHelper(mContext: Context) : BaseLocaleHelper(mContext) {

    override fun onAttach(defaultLanguage: String?): Context {
        // A saved language takes precedence over the argument, which takes precedence over the
        // device language.
        var locale = defaultLanguage ?: Locale.getDefault().language
        val lang = getPersistedData(locale)
        locale = lang ?: locale
        return setNewLocale(locale)
    }

    private fun getPersistedData(defaultLanguage: String): String? {
        return preferences.getString("LocaleHelperKt_SelectedLanguage", defaultLanguage)
    }

    private fun setNewLocale(language: String): Context {
        persist(language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        // The resources' own configuration object is changed in place before the new context is
        // built.
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun persist(language: String) {
        val editor = preferences.edit()
        editor.putString("LocaleHelperKt_SelectedLanguage", language)
        editor.apply()
    }

    companion object {
        @Volatile
        private var INSTANCE: DefaultLocaleHelper? = null
        private val lock = Any()

        /**
         * The first context passed is kept and used for all later calls.
         */
        fun getInstance(context: Context): LocaleHelperKt {
            synchronized(lock) {
                if (INSTANCE == null) {
                    INSTANCE = DefaultLocaleHelper(context)
                }
                return INSTANCE!!
            }
        }
    }
}
