package com.selvemex.tv

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.net.interceptors.AcceptLanguageInterceptor
import app.net.interceptors.LoggingInterceptor
import app.net.interceptors.RetryInterceptor
import app.net.interceptors.SigningInterceptor
import app.net.interceptors.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.local.database.IPTVDatabase
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.api.RefreshTokenService
import com.selvemex.tv.data.remote.interceptor.AuthInterceptor
import com.selvemex.tv.data.remote.interceptor.DynamicBaseUrlInterceptor
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.iptv.IptvStubServer

/**
 * The IPTV program's network stack in the order its clients chain the interceptors (the refresh
 * client without AuthInterceptor), pointed at the stand-in backend through the backend_config
 * keys, as a run of the program is.
 */
class IptvStack(val context: Context, seed: File = File("stubs/server/iptv/seed.json")) : AutoCloseable {
    val server = IptvStubServer(seed).start()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val prefs = PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "datastore/iptv_test.preferences_pb") }
    val tokenManager = TokenManager(prefs)
    val userPreferencesManager = UserPreferencesManager(prefs)
    val userAgentManager = DynamicUserAgentManager(context, scope)
    val backendConfig = BackendConfig(context)
    val api: IPTVApiService

    /** The program's own Room database (IPTVDatabase_Impl and its DAOs) under the file name its DI gives it; each test has a fresh data folder. */
    private val databaseHolder = lazy { Room.databaseBuilder(context, IPTVDatabase::class.java, "iptv_database").build() }
    val database: IPTVDatabase by databaseHolder

    init {
        runBlocking {
            val job = SupervisorJob()
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
                File(context.filesDir, "datastore/backend_config.preferences_pb")
            }.edit {
                it[BackendConfig.BACKEND_IP_KEY] = "127.0.0.1"
                it[BackendConfig.BACKEND_PORT_KEY] = server.port.toString()
            }
            job.cancelAndJoin()
        }
        val gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
        fun client(auth: AuthInterceptor?) = OkHttpClient.Builder().apply {
            addInterceptor(SigningInterceptor())
            addInterceptor(RetryInterceptor())
            addInterceptor(DynamicBaseUrlInterceptor(backendConfig))
            addInterceptor(UserAgentInterceptor(userAgentManager))
            addInterceptor(AcceptLanguageInterceptor())
            addInterceptor(LoggingInterceptor())
            auth?.let { addInterceptor(it) }
        }.build()
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL)
            .client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
        val refreshService = retrofit(client(null)).create(RefreshTokenService::class.java)
        api = retrofit(client(AuthInterceptor(tokenManager, refreshService))).create(IPTVApiService::class.java)
    }

    override fun close() {
        if (databaseHolder.isInitialized()) database.close()
        server.close()
        scope.cancel()
    }

    companion object {
        /** A DAO whose writes are dropped and whose reads are empty, as with a fresh Room cache. */
        fun <T> emptyDao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType.name == "kotlinx.coroutines.flow.Flow") flowOf(emptyList<Any>()) else Unit
        })
    }
}
