package com.galvibex.android.app.di

import android.app.Application
import android.content.SharedPreferences
import android.text.TextUtils
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.BaseJsonRpcRequest
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import dagger.Module
import dagger.Provides
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The JSON-RPC client: every call goes to baseUrl with the stored access token. When the server
 * answers 401 the token pair is renewed once with the refresh token and the call is repeated.
 */
@Module
class NetworkModule(private val baseUrl: String) {

    /**
     * Uses the field's own name. The case-changing naming policies convert with the default
     * locale, which turns "i" into a dotless "ı" on Turkish devices; this one converts nothing.
     */
    class LocaleAgnosticFieldNamingStrategy : FieldNamingStrategy {
        override fun translateName(f: Field): String = f.name
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = AppController.getGsonInstance()

    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application, prefs: SharedPreferences, gson: Gson): OkHttpClient {
        val versionCode = try {
            @Suppress("DEPRECATION")
            application.packageManager.getPackageInfo(application.packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
        val headers = Interceptor { chain ->
            val builder = chain.request().newBuilder()
                .header("X-App-Platform", "android")
                .header("X-App-Version", versionCode.toString())
            val token = prefs.getString("pref_jwt_auth_token", null)
            if (!TextUtils.isEmpty(token)) {
                builder.header("Authorization", "Bearer $token")
            }
            chain.proceed(builder.build())
        }
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(headers)
            .authenticator(TokenAuthenticator(prefs, gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideRetrofitNewApi(retrofit: Retrofit): ApiNewService = retrofit.create(ApiNewService::class.java)

    /**
     * Renews the token pair after a 401. The refresh call goes through its own client without
     * this authenticator, so a refused refresh token ends the call instead of looping.
     */
    private inner class TokenAuthenticator(private val prefs: SharedPreferences, private val gson: Gson) : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // One renewal per call: a second 401 after a renewal means the new token is refused too
            if (response.priorResponse != null) return null
            val refreshToken = prefs.getString("pref_jwt_refresh_auth_token", null)
            if (TextUtils.isEmpty(refreshToken)) return null
            val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiNewService::class.java)
            val tokens = try {
                api.refreshToken(RefreshTokenRpcRequest(refreshToken!!)).execute().body()?.result?.tokens
            } catch (e: Exception) {
                Timber.e("Unable to refresh the token (%s)", e.message)
                null
            }
            if (tokens == null || TextUtils.isEmpty(tokens.authenticate)) return null
            prefs.edit()
                .putString("pref_jwt_auth_token", tokens.authenticate)
                .putString("pref_jwt_refresh_auth_token", tokens.refresh ?: refreshToken)
                .apply()
            return response.request.newBuilder()
                .header("Authorization", "Bearer ${tokens.authenticate}")
                .build()
        }
    }

    /**
     * Exchanges a refresh token for a new token pair.
     */
    private class RefreshTokenRpcRequest(refreshToken: String) :
        BaseJsonRpcRequest(RefreshTokenParams(refreshToken), "RefreshTokenRpcRequest") {
        override fun getMethod(): String = "user.authentication.refreshToken"
    }

    private class RefreshTokenParams(@SerializedName("refreshToken") val refreshToken: String) :
        BaseJsonRpcRequest.Params()
}
