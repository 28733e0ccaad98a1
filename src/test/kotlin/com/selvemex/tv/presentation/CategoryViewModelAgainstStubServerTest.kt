package com.selvemex.tv.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorMessageMapper
import app.net.interceptors.AcceptLanguageInterceptor
import app.net.interceptors.RetryInterceptor
import app.net.interceptors.SigningInterceptor
import app.net.interceptors.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.selvemex.tv.BuildConfig
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.interceptor.DynamicBaseUrlInterceptor
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase
import com.selvemex.tv.presentation.screens.category.CategoryUiState
import com.selvemex.tv.presentation.screens.category.CategoryViewModel
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.iptv.IptvStubServer

/**
 * Opening a category as the category screen does: CategoryViewModel through its use cases and
 * ContentRepositoryImpl, over the program's network stack, against the stand-in backend. The
 * Room cache is an in-memory proxy; the session token comes from the stand-in's own login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryViewModelAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = IptvStubServer(File("stubs/server/iptv/seed.json")).start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        server.close()
    }

    private fun pointAtServer() = runBlocking {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            File(context.filesDir, "datastore/backend_config.preferences_pb")
        }
        store.edit {
            it[BackendConfig.BACKEND_IP_KEY] = "127.0.0.1"
            it[BackendConfig.BACKEND_PORT_KEY] = server.port.toString()
        }
        job.cancelAndJoin()
    }

    private fun signIn(): String {
        val body = """{"username":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1:${server.port}/api/auth/login").post(body).build()
        return OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject.get("token").asString
        }
    }

    /** The DAO's writes are dropped and its reads are empty, as with a fresh Room cache. */
    private val contentDao = ContentDao::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType.name == "kotlinx.coroutines.flow.Flow") flowOf(emptyList<Any>()) else Unit
        })
    }

    private fun CategoryViewModel.awaitLoaded(): CategoryUiState {
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val state = uiState.value
            if (state.contentState !is UiState.Loading && state.categoryName.isNotEmpty()) return state
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("category did not load: ${uiState.value}")
    }

    @Test
    fun opensTheMoviesCategory() {
        pointAtServer()
        val token = signIn()
        val backendConfig = BackendConfig(context)
        val client = OkHttpClient.Builder()
            .addInterceptor(SigningInterceptor())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(DynamicBaseUrlInterceptor(backendConfig))
            .addInterceptor(UserAgentInterceptor(DynamicUserAgentManager(context, scope)))
            .addInterceptor(AcceptLanguageInterceptor())
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build().create(IPTVApiService::class.java)
        val repository = ContentRepositoryImpl(api, contentDao)
        val viewModel = CategoryViewModel(
            GetContentByCategoryUseCase(repository),
            GetCategoriesUseCase(repository),
            SearchContentUseCase(repository),
            ErrorMessageMapper(),
        )

        viewModel.loadCategory("1")
        val state = viewModel.awaitLoaded()
        assertEquals("Peliculas", state.categoryName)
        val page = (state.contentState as UiState.Success<ContentPage>).data
        assertEquals(
            setOf("El Faro del Norte", "Rio Abajo", "La Ultima Estacion"),
            page.content.map { it.title }.toSet(),
        )
        assertEquals(null, state.error)
    }
}
