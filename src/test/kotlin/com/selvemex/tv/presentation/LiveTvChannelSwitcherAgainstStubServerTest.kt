package com.selvemex.tv.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ChannelDao
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ChannelsRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase
import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel
import com.selvemex.tv.presentation.screens.livetv.ChannelSwitcherAction
import com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Live TV as its screens drive it: the channel list (LiveTVViewModel) and the channel switcher
 * (ChannelSwitcherV2ViewModel: channels, the favourite action synced to the account), through the
 * program's use cases and repositories over its network stack, against the stand-in backend,
 * signed in as alice. The Room cache is an empty proxy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvChannelSwitcherAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)
    private val emulatorDetector = EmulatorDetector(context)
    private val contentDao = nullDao(ContentDao::class.java)
    private val contentRepository = ContentRepositoryImpl(stack.api, contentDao)
    private val userRepository = UserRepositoryImpl(stack.api, nullDao(UserDao::class.java), contentDao, stack.userPreferencesManager, emulatorDetector)

    init {
        runBlocking {
            val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, emulatorDetector, stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
            assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success)
        }
    }

    @After
    fun tearDown() = stack.close()

    /** A DAO that stores nothing: flows are empty, lookups find nothing, writes are dropped. */
    private fun <T> nullDao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when {
            method.returnType.name == "kotlinx.coroutines.flow.Flow" -> flowOf(emptyList<Any>())
            method.name.startsWith("get") || method.name.startsWith("search") || method.name.startsWith("is") -> null
            else -> Unit
        }
    })

    private fun <S> await(state: () -> S, done: (S) -> Boolean): S {
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            state().let { if (done(it)) return it }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("state did not settle: ${state()}")
    }

    private fun switcher() = ChannelSwitcherV2ViewModel(
        GetLiveTVChannelsUseCase(contentRepository),
        GetTvChannelCategoriesUseCase(contentRepository),
        ChannelsRepositoryImpl(stack.api, IptvStack.emptyDao(ChannelDao::class.java), stack.userPreferencesManager),
        userRepository,
        stack.userPreferencesManager,
    )

    @Test
    fun channelListShowsTheLiveChannels() {
        val viewModel = LiveTVViewModel(GetLiveTVChannelsUseCase(contentRepository))
        viewModel.loadChannels()
        val state = await({ viewModel.uiState.value }) { it.channelsState is Result.Success }
        @Suppress("UNCHECKED_CAST")
        val channels = (state.channelsState as Result.Success<List<Any>>).data
        assertEquals(1, channels.size)
    }

    @Test
    fun switcherLoadsChannelsAndSyncsAFavouriteToTheAccount() {
        val viewModel = switcher()
        viewModel.loadChannels()
        val loaded = await({ viewModel.uiState.value }) { !it.isLoading && it.channels.isNotEmpty() }
        assertEquals(listOf("Noticias 24"), loaded.channels.map { it.title })
        assertEquals(listOf("news"), loaded.channels.map { it.channelCategory })

        // The screen's favourite action (ChannelSwitcherAction, any type but 0).
        val toggleFavourite = ChannelSwitcherAction(viewModel, 1)
        val channelId = loaded.channels.single().id
        toggleFavourite(channelId)
        await({ viewModel.uiState.value }) { channelId in it.favorites }
        // The account now holds the channel: the favourites list from the server names it.
        val remote = await({ runBlocking { userRepository.getFavorites() } }) { result ->
            result is Result.Success && result.data.any { it.contentId == channelId }
        }
        assertTrue(remote is Result.Success)

        toggleFavourite(channelId)
        await({ viewModel.uiState.value }) { channelId !in it.favorites }
        await({ runBlocking { userRepository.getFavorites() } }) { result ->
            result is Result.Success && result.data.none { it.contentId == channelId }
        }
    }

    /** All channels (the rail's null entry) chosen after a category is what the next start restores. */
    @Test
    fun allChannelsChosenAfterACategoryIsKeptForTheNextStart() {
        val stored = { runBlocking { stack.userPreferencesManager.lastSelectedCategory.first() } }
        val viewModel = switcher()
        viewModel.selectCategory("news")
        await(stored) { it == "news" }
        viewModel.selectCategory(null)
        await(stored) { it == null }
    }
}
