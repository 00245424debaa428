package com.galvibex.android.app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Application-wide objects: the application and the app preferences ("app_prefs", the file
 * PrefsUtils reads too).
 */
@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences =
        application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
}
