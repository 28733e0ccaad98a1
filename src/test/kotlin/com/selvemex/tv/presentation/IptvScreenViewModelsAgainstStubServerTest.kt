package com.selvemex.tv.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.device.EmulatorDetector
import app.errors.ErrorMessageMapper
import app.i18n.AndroidStringProvider
import com.selvemex.tv.IptvStack
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.ContentRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import com.selvemex.tv.domain.model.SearchResult
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.auth.LogoutUseCase
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase
import com.selvemex.tv.domain.usecase.content.GetContentSectionsUseCase
import com.selvemex.tv.domain.usecase.content.GetFeaturedContentUseCase
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase
import com.selvemex.tv.domain.usecase.user.AddToFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.ClearWatchHistoryUseCase
import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase
import com.selvemex.tv.domain.usecase.user.GetFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.GetUserProfileUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchHistoryUseCase
import com.selvemex.tv.domain.usecase.user.RemoveDeviceUseCase
import com.selvemex.tv.domain.usecase.user.UpdateDeviceNameUseCase
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase
import com.selvemex.tv.domain.usecase.series.GetSeasonEpisodesUseCase
import com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase
import com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel
import com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel
import app.i18n.ErrorResult
import com.selvemex.tv.data.repository.AppRepositoryImpl
import com.selvemex.tv.data.repository.UserProfileRepository
import com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase
import com.selvemex.tv.domain.usecase.content.GetEventsUseCase
import com.selvemex.tv.domain.usecase.device.DeviceLimitHandler
import com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase
import com.selvemex.tv.domain.usecase.user.GetUserPreferencesUseCase
import com.selvemex.tv.domain.usecase.user.UpdateUserPreferencesUseCase
import com.selvemex.tv.presentation.screens.events.EventsViewModel
import com.selvemex.tv.presentation.screens.settings.DeviceManagementViewModel
import com.selvemex.tv.presentation.screens.settings.SettingsViewModel
import com.selvemex.tv.presentation.screens.settings.ScanFoldersViewModel
import com.selvemex.tv.presentation.screens.auth.LoginViewModel
import com.selvemex.tv.domain.usecase.auth.RegisterDeviceUseCase
import com.selvemex.tv.data.remote.dto.ScanFolderResultDto
import uistate.Loaded
import uistate.Loading
import com.selvemex.tv.presentation.screens.detail.DetailViewModel
import com.selvemex.tv.presentation.screens.home.HomeData
import com.selvemex.tv.presentation.screens.home.HomeViewModel
import com.selvemex.tv.presentation.screens.profile.ProfileViewModel
import com.selvemex.tv.presentation.screens.search.SearchViewModel
import java.lang.reflect.Proxy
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
import org.robolectric.shadows.ShadowLog

/**
 * Home, search, detail and profile as their screens drive them: each view model through the
 * program's own use cases and repositories, over its network stack, against the stand-in backend,
 * signed in as alice. The Room cache is a proxy that stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvScreenViewModelsAgainstStubServerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stack = IptvStack(context)
    private val emulatorDetector = EmulatorDetector(context)
    private val auth = AuthRepositoryImpl(stack.api, stack.tokenManager, emulatorDetector, stack.userPreferencesManager, stack.userAgentManager, stack.backendConfig)
    private val contentDao = nullDao(ContentDao::class.java)
    private val contentRepository = ContentRepositoryImpl(stack.api, contentDao)
    private val userRepository = UserRepositoryImpl(stack.api, nullDao(UserDao::class.java), contentDao, stack.userPreferencesManager, emulatorDetector)

    init {
        runBlocking { assertTrue(auth.login("alice", "alice-pass-1", true) is Result.Success) }
    }

    @After
    fun tearDown() = stack.close()

    /** Runs the main looper until [done] holds for the view model's state. */
    private fun <S> await(state: () -> S, done: (S) -> Boolean): S {
        val deadline = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            state().let { if (done(it)) return it }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("state did not settle: ${state()}")
    }

    @Test
    fun homeShowsFeaturedRowsCategoriesAndContinueWatching() {
        runBlocking { assertTrue(userRepository.updateWatchProgress("103", 0.4f, 5_000_000L, "movie", null) is Result.Success) }
        val viewModel = HomeViewModel(
            GetFeaturedContentUseCase(contentRepository), GetContentSectionsUseCase(), GetCategoriesUseCase(contentRepository),
            GetContentByCategoryUseCase(contentRepository), GetContinueWatchingUseCase(userRepository),
            ErrorMessageMapper(), AndroidStringProvider(context),
        )
        viewModel.loadContent()
        val home = (await({ viewModel.uiState.value }) { it.contentState !is UiState.Loading }.contentState as UiState.Success<HomeData>).data
        assertEquals("El Faro del Norte", home.featuredContent?.title)
        assertEquals(listOf("103"), home.continueWatching.map { it.contentId })
        assertEquals(listOf("Peliculas", "Canales", "Series", "Eventos"), home.categories.map { it.name })
        assertTrue(home.contentSections.flatMap { it.items }.any { it.title == "Rio Abajo" })
    }

    @Test
    fun searchFindsByTitleAndClears() {
        val viewModel = SearchViewModel(SearchContentUseCase(contentRepository), ErrorMessageMapper())
        viewModel.updateQuery("rio")
        viewModel.search()
        val found = await({ viewModel.uiState.value.searchState }) { (it as? UiState.Success<SearchResult>)?.data?.results?.isNotEmpty() == true }
        assertEquals(listOf("Rio Abajo"), (found as UiState.Success<SearchResult>).data.results.map { it.title })

        viewModel.clearQuery()
        assertEquals("", viewModel.uiState.value.query)
        assertEquals(emptyList<Any>(), (viewModel.uiState.value.searchState as UiState.Success<SearchResult>).data.results)
    }

    /** A search answered after the query was cleared leaves the cleared, empty results. */
    @Test
    fun aSearchAnsweredAfterTheQueryWasClearedShowsNoResults() {
        val viewModel = SearchViewModel(SearchContentUseCase(contentRepository), ErrorMessageMapper())
        ShadowLog.clear()
        viewModel.updateQuery("rio")
        viewModel.search()
        viewModel.clearQuery()
        await({ ShadowLog.getLogs() }) { logs -> logs.any { it.msg.startsWith("Search completed") } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", viewModel.uiState.value.query)
        assertEquals(emptyList<Any>(), (viewModel.uiState.value.searchState as UiState.Success<SearchResult>).data.results)
    }

    @Test
    fun detailLoadsAMovie() {
        val viewModel = DetailViewModel(contentRepository)
        viewModel.loadContentDetails("102")
        val state = await({ viewModel.uiState.value.contentState }) { it !is UiState.Loading }
        val details = (state as UiState.Success<ContentDetails>).data
        assertEquals("Rio Abajo", details.title)

        viewModel.loadContentDetails("999")
        assertTrue(await({ viewModel.uiState.value.contentState }) { it !is UiState.Loading } is UiState.Error)
    }

    @Test
    fun profileCountsFavoritesAndLogsOut() {
        runBlocking { assertTrue(AddToFavoritesUseCase(userRepository)("101") is Result.Success) }
        val viewModel = ProfileViewModel(
            GetUserProfileUseCase(userRepository), GetWatchHistoryUseCase(userRepository), GetFavoritesUseCase(userRepository),
            ClearWatchHistoryUseCase(userRepository), RemoveDeviceUseCase(userRepository), UpdateDeviceNameUseCase(userRepository),
            LogoutUseCase(auth), ErrorMessageMapper(), AndroidStringProvider(context),
        )
        viewModel.loadProfile()
        val state = await({ viewModel.uiState.value }) { it.profileState !is UiState.Loading && it.favoritesCount > 0 }
        assertEquals("alice", (state.profileState as UiState.Success).data.username)
        assertEquals(1, state.favoritesCount)

        viewModel.logout()
        await({ viewModel.uiState.value }) { it.isLoggedOut }
    }

    /** Removing a device reloads the profile and confirms the removal. */
    @Test
    fun profileConfirmsARemovedDevice() {
        val viewModel = ProfileViewModel(
            GetUserProfileUseCase(userRepository), GetWatchHistoryUseCase(userRepository), GetFavoritesUseCase(userRepository),
            ClearWatchHistoryUseCase(userRepository), RemoveDeviceUseCase(userRepository), UpdateDeviceNameUseCase(userRepository),
            LogoutUseCase(auth), ErrorMessageMapper(), AndroidStringProvider(context),
        )
        viewModel.loadProfile()
        await({ viewModel.uiState.value }) { it.profileState is UiState.Success }

        viewModel.removeDevice("movil-0002")
        val state = await({ viewModel.uiState.value }) { it.profileState is UiState.Success && it.message != null }
        assertEquals("Device removed", state.message)
    }

    @Test
    fun seriesKeepsPlayableEpisodesResumesAndSeasonListsEpisodes() {
        runBlocking { assertTrue(userRepository.updateWatchProgress("301", 0.5f, 2_640_000L, "series", "30112") is Result.Success) }
        val details = GetContentDetailsUseCase(contentRepository)
        val viewModel = SeriesDetailViewModel(
            GetSeriesDetailsByContentIdUseCase(contentRepository, details), GetEpisodeStreamUseCase(contentRepository), details,
            GetContinueWatchingUseCase(userRepository), GetWatchProgressUseCase(userRepository),
        )
        viewModel.loadSeriesDetailsByContentId("301")
        val series = (await({ viewModel.uiState.value.seriesState }) { it !is Loading } as Loaded).details
        // Episode 30112 gets its stream from the episode lookup; 30121 has none, so season 2 is left empty.
        assertEquals(listOf(listOf("La llegada", "La marea"), emptyList<String>()), series.seasons.map { s -> s.episodes.map { it.title } })
        assertTrue(!series.seasons[0].episodes[1].streamUrl.isNullOrBlank())
        assertEquals(1, series.totalSeasons)
        assertEquals(1, viewModel.uiState.value.selectedSeason?.seasonNumber)

        viewModel.refreshResumeProgress("301")
        val resume = await({ viewModel.uiState.value.resumeItem }) { it != null }!!
        assertEquals("30112" to 2, resume.episodeId to resume.episodeNumber)

        viewModel.loadSeriesDetailsByContentId("101")
        assertTrue(await({ viewModel.uiState.value.seriesState }) { it !is Loading } is ErrorResult)

        val season = SeasonDetailViewModel(GetSeasonEpisodesUseCase(contentRepository))
        season.load("3011")
        val episodes = await({ season.uiState.value.episodesState }) { it !is Result.Loading }
        assertEquals(listOf(1 to "La llegada", 2 to "La marea"), (episodes as Result.Success).data.map { it.episodeNumber to it.title })
    }

    @Test
    fun eventsListTheLiveSchedulesByStartTime() {
        val viewModel = EventsViewModel(GetEventsUseCase(contentRepository))
        viewModel.loadEvents()
        val events = await({ viewModel.uiState.value.eventsState }) { it !is Result.Loading }
        // The cancelled schedule is left out; a schedule without a source label takes the channel's category.
        val agenda = (events as Result.Success).data
        assertEquals(listOf("Semifinal", "Final de Copa"), agenda.map { it.title })
        assertEquals(listOf("news", "Canal 5"), agenda.map { it.channel })
    }

    @Test
    fun deviceManagementListsAndRemovesADevice() {
        val viewModel = DeviceManagementViewModel(
            GetDeviceStatusUseCase(auth), DeviceLimitHandler(userRepository, auth, emulatorDetector, AndroidStringProvider(context)),
            userRepository, ErrorMessageMapper(),
        )
        val loaded = await({ viewModel.uiState.value }) { !it.isLoading && it.devices.isNotEmpty() }
        assertEquals(listOf("TV Sala", "Movil"), loaded.devices.map { it.name })
        assertEquals(2 to 2, loaded.currentDeviceCount to loaded.maxDevices)

        viewModel.showRemoveConfirmation(loaded.devices.last())
        viewModel.confirmRemoveDevice()
        val after = await({ viewModel.uiState.value }) { !it.isLoading && it.devices.size == 1 }
        assertEquals(listOf("TV Sala"), after.devices.map { it.name })
        assertEquals(null, after.error)
    }

    @Test
    fun settingsShowsTheProfileAndFindsAnUpdate() {
        val viewModel = SettingsViewModel(
            GetUserPreferencesUseCase(userRepository), UpdateUserPreferencesUseCase(userRepository), LogoutUseCase(auth),
            UserProfileRepository(stack.api), CheckForUpdateUseCase(AppRepositoryImpl(stack.api)), ErrorMessageMapper(), AndroidStringProvider(context),
        )
        assertEquals("alice", await({ viewModel.uiState.value }) { it.userProfile != null }.userProfile?.username)

        viewModel.checkForUpdates()
        val state = await({ viewModel.uiState.value }) { it.updateInfo != null && !it.isCheckingUpdate }
        assertEquals("2.9.0", state.updateInfo?.versionName)
        assertTrue(state.showUpdateDialog)
    }

    /**
     * Registering this TV on alice's full account (two devices of two): the backend refuses it
     * (device_limit_exceeded), and the repository gives the first linked device's place to it.
     */
    @Test
    fun registeringThisTvOnAFullAccountTakesTheFirstDevicesPlace() {
        val viewModel = LoginViewModel(
            context as Application, RegisterDeviceUseCase(auth), GetDeviceStatusUseCase(auth), emulatorDetector,
            DeviceLimitHandler(userRepository, auth, emulatorDetector, AndroidStringProvider(context)), ErrorMessageMapper(), stack.tokenManager,
        )
        viewModel.updateDeviceName("TV Estudio")
        viewModel.registerDevice()
        assertEquals("Device registered", await({ viewModel.uiState.value }) { !it.isLoading && it.deviceToken != null }.deviceToken)
        val devices = runBlocking { stack.api.getUserDevicesWithLimit() }.body()!!.devices
        assertEquals(listOf("Movil" to "movil-0002", "TV Estudio" to emulatorDetector.getDeviceId()), devices.map { it.deviceName to it.deviceId })
    }

    /** An admin's folder scan adds what the folder holds to the catalogue, skipping what it has and what is no video. */
    @Test
    fun anAdminsFolderScanAddsItsFilmsAndEpisodes() {
        runBlocking { assertTrue(auth.login("carla", "carla-pass-3", true) is Result.Success) }
        val viewModel = ScanFoldersViewModel(contentRepository, ErrorMessageMapper(), AndroidStringProvider(context))
        viewModel.updateRootPath("/srv/media/entrantes")
        viewModel.scan()
        val state = await({ viewModel.uiState.value }) { !it.isScanning && it.message != null }
        assertEquals("Scan complete: 2 items created", state.message)
        assertEquals(ScanFolderResultDto(1, 1, 2, 2, 2, 0, state.logs), state.lastResult)
        val found = runBlocking { SearchContentUseCase(contentRepository)(SearchQuery("Marea")) }
        assertEquals(listOf("Marea Alta"), (found as Result.Success).data.results.map { it.title })
    }

    /** A DAO that keeps nothing: Flow reads are empty lists, other reads are null, writes are dropped. */
    private fun <T> nullDao(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when {
            method.returnType.name == "kotlinx.coroutines.flow.Flow" -> flowOf(emptyList<Any>())
            method.name.startsWith("get") || method.name.startsWith("search") || method.name.startsWith("is") -> null
            else -> Unit
        }
    })
}
