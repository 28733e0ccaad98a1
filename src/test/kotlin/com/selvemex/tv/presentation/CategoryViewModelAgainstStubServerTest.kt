package com.selvemex.tv.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import app.errors.ErrorMessageMapper
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase
import com.selvemex.tv.presentation.screens.category.CategoryUiState
import com.selvemex.tv.presentation.screens.category.CategoryViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Opening a category as the category screen does: CategoryViewModel through its use cases and
 * ContentRepositoryImpl, over the program's network stack, against the stand-in backend. The
 * Room cache is an empty proxy; the session comes from the program's own sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryViewModelAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)

    @After
    fun tearDown() = stack.close()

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

    private fun categoryViewModel(stack: IptvStack): CategoryViewModel {
        runBlocking {
            AuthRepositoryImpl(stack.api, stack.tokenManager, EmulatorDetector(context), stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
                .login("alice", "alice-pass-1", true)
        }
        val repository = ContentRepositoryImpl(stack.api, IptvStack.emptyDao(ContentDao::class.java))
        return CategoryViewModel(
            GetContentByCategoryUseCase(repository),
            GetCategoriesUseCase(repository),
            SearchContentUseCase(repository),
            ErrorMessageMapper(),
        )
    }

    @Test
    fun opensTheMoviesCategory() {
        val viewModel = categoryViewModel(stack)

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

    @Test
    fun theNextPageFollowsTheFirst() {
        // 120 more films in the movies category: the first page shows 50 of the 123.
        val seed = File(context.filesDir, "seed-many-films.json")
        val films = (1..120).joinToString(",") {
            """{"id": ${1000 + it}, "category_id": 1, "type": "movie", "title": "Film $it", "description": "", "year": 2020, "duration": 60, "genres": [],
              "image_url": "/media/101/poster.jpg", "stream_url": "http://media.example.test/101/index.m3u8", "created_at": "2026-01-01T00:00:00.000Z"}"""
        }
        seed.writeText(File("stubs/server/iptv/seed.json").readText().replaceFirst("\"content\": [", "\"content\": [$films,"))
        IptvStack(context, seed).use { many ->
            val viewModel = categoryViewModel(many)
            viewModel.loadCategory("1")
            assertEquals(50, (viewModel.awaitLoaded().contentState as UiState.Success<ContentPage>).data.content.size)

            viewModel.loadMore()
            val deadline = System.currentTimeMillis() + 15_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            } while (viewModel.uiState.value.isLoadingMore && System.currentTimeMillis() < deadline)
            val shown = (viewModel.uiState.value.contentState as UiState.Success<ContentPage>).data.content
            assertEquals((1..100).map { "Film $it" }.toSet(), shown.map { it.title }.toSet())
        }
    }
}
