/*
 * Runs one of many unrelated suspending jobs, chosen by the integer kind, against the object
 * passed as input, so a single function type can be launched for every job. invoke casts input to
 * the type its branch expects and then calls that object's repository, flow or helper. Most
 * branches return Unit. Kind 5 returns a Result of favorites, and a few return the value of the
 * call they end with. Several branches update a shared UI state flow with compareAndSet retry
 * loops, so writes from other coroutines are not overwritten. The list constructor fixes kind 14
 * and stores the target index in state.
 */
package app.detail

import android.content.Context
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.settings2.AccountModel
import app.browse.AccountUiState
import app.browse.BrowseModel
import app.settings2.KioskViewModel
import app.browse.ScopeTask
import ui.model.ProfileController
import app.account.AuthManager
import app.data.ContentRows
import app.genre.GenreListPage
import app.coroutine.GenreModel
import app.coroutine.KidsModel
import app.layout.UnifiedSearchViewModel
import app.info.InfoError
import app.info.InfoLoaded
import app.info.InfoViewModel
import app.kids.KidsRow
import app.kids.KidsState
import app.library.ContentCollector
import app.sync.ContentFlow
import app.library.FavoriteMapper
import app.sync.LibrarySyncService
import news.NewsViewModel
import app.notifications.ui.NotificationsBadgeViewModel
import app.stream2.ProfileModel
import app.profile.ProfileViewModel
import app.progress.WatchProgressRepository
import app.error.ErrorMessages
import app.result.LoadError
import app.result.LoadPending
import app.result.LoadSuccess
import app.tasks.TaskStatus
import app.tmdb.DetailsLoadTask
import app.session.VpnTunnelManager
import app.vpn.VpnServiceManager
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.LocalStoreTask
import com.alsario.tvv3.domain.model.ContentType
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * kind and input must match: each branch casts input to one concrete type, so a mismatched pair
 * fails at the cast with ClassCastException before any work is done.
 */
class SuspendTask2(
    val kind: Int,
    val input: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Read only by kind 14, where it is the index into the input list; it stays 0 for every other
     * kind.
     */
    var state = 0

    // Built from a list: the task acts on the entry at the given index.
    constructor(index: Int, items: List<u1.x>) : this(14, items) {
        // Any index is accepted here; invoke range-checks it, so a negative or too-large index
        // makes the task do nothing.
        state = index
    }

    /**
     * Returns Unit for most kinds; kind 5 returns Result<List> and kinds 1, 6, 10, 13, 18 and 21
     * return whatever their final call returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val self = input
        val resultUnit = Unit
        return when (kind) {
            0 -> {
                val catalog = self as c0.x
                c0.x.f(catalog, 0)
                resultUnit
            }

            1 -> {
                val prefs = self as LibraryPrefsStore
                val settings = prefs.store.state
                val action = StoreAction(3, prefs)
                val ref = kotlin.jvm.internal.u_2()
                // Collects the prefs store's state and passes each value through a
                // ForwardingCollector built with StoreAction(3, prefs); the branch suspends for as
                // long as that flow keeps emitting.
                settings.collect(ForwardingCollector(ref, action, 16))
            }

            2 -> {
                val animation = (self as r0.l_2).h as s.k_2
                val spec = s.d_2.n(0.0f, 400.0f, 0.5f, 1)
                s.d_2.g(animation, 0.0f, spec, true, null, 8)
                resultUnit
            }

            3 -> {
                val job = self as e3.d_2
                job.c()
                resultUnit
            }

            4 -> {
                val kidsState = self as KidsState
                val flow = kidsState.uiState
                // Success and failure both clear isLoading, so the loading indicator ends
                // whichever way the request goes.
                val result = kidsState.repository.getKidsOverview()
                result.onSuccess { overview ->
                    while (true) {
                        val cur = flow.value
                        val next = cur.copy(
                            isLoading = false,
                            rows = overview.groups.filter { it.items.isNotEmpty() }.map {
                                val groupName = it.name
                                KidsRow(
                                    groupName,
                                    ContentRows.create("kids_$groupName", it.name, ContentType.MOVIE, it.items)
                                )
                            },
                        )
                        // If another writer changed uiState between the read and the write, the
                        // loop rereads it and rebuilds next, so that concurrent change is not
                        // lost.
                        if (flow.compareAndSet(cur, next)) break
                    }
                }
                result.onFailure {
                    while (true) {
                        val cur = flow.value
                        // On failure the existing rows are kept and only the loading and error
                        // flags change.
                        if (flow.compareAndSet(
                                cur,
                                cur.copy(isLoading = false, isError = true)
                            )
                        ) break
                    }
                }
                resultUnit
            }

            5 -> {
                val service = self as LibrarySyncService
                try {
                    val response = service.api.getFavorites()
                    // A non-2xx status and a null body are both treated as failure; the envelope
                    // must also report success before its data is used.
                    val envelope = if (response.isSuccessful) response.body() else null
                    if (envelope != null && envelope.success) {
                        val content = envelope.data?.content
                        // Items are added in the order movies, series, channels, each tagged with
                        // its type string; missing data or content gives a successful empty list.
                        Result.success(buildList {
                            content?.movies?.forEach { add(FavoriteMapper.toItem(it, "movie")) }
                            content?.series?.forEach { add(FavoriteMapper.toItem(it, "series")) }
                            content?.channels?.forEach { add(FavoriteMapper.toItem(it, "channel")) }
                        })
                    } else {
                        // The message carries the HTTP status, e.g. a 500 reply gives
                        // "getFavorites failed: 500".
                        Result.failure(Exception("getFavorites failed: " + response.code()))
                    }
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    // Other exceptions from the call are logged and returned as a failed Result
                    // instead of propagating to the caller.
                    Log.e("LibraryApiSyncService", "Failed to pull favorites from remote", exception)
                    Result.failure(exception)
                }
            }

            6 -> {
                val m = self as ContentFlow
                m.repository.items.collect(ContentCollector(m))
            }

            7 -> {
                val vm = self as NewsViewModel
                val ctx = vm.context
                // Locale is chosen in order: a non-blank "locale_tag" saved in "app_locale" prefs,
                // else the device language, else "en". With no saved tag on a French device the
                // result is "fr".
                val locale = ctx
                    .getSharedPreferences("app_locale", Context.MODE_PRIVATE)
                    .getString("locale_tag", null)
                    ?.takeIf { it.isNotBlank() }
                    ?: Locale.getDefault().language.takeIf { it.isNotBlank() }
                    ?: "en"
                val result = try {
                    Result.success(vm.newsRepository.getCategories(locale, true))
                } catch (exception: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops rather than recording the
                    // cancel as a load error.
                    throw exception
                } catch (exception: Exception) {
                    Result.failure(exception)
                }
                val failed = result.isFailure
                // On failure the categories become an empty list and isError is set, in the same
                // update that clears isLoading.
                val list = result.getOrDefault(emptyList())
                val flow = vm.uiState
                while (true) {
                    val cur = flow.value
                    if (flow.compareAndSet(
                            cur,
                            cur.copy(categories = list, isLoading = false, isError = failed)
                        )
                    ) break
                }
                // The pending id is used once: it is cleared before the lookup, so a later load
                // won't reselect it even when the id was not found in the list.
                val target = vm.pendingCategoryId
                if (target != null) {
                    vm.pendingCategoryId = null
                    val item = list.firstOrNull { it.id == target }
                    if (item != null) {
                        vm.selectCategory(item)
                    }
                }
                resultUnit
            }

            8 -> {
                (self as NotificationsBadgeViewModel).newsSync.refresh()
                resultUnit
            }

            9 -> {
                hh.b0_2.k(ScopeTask(6, self as r0.i_2, null))
                resultUnit
            }

            10 -> {
                val source = self as i0.w0
                source.a.a.collect(ForwardingCollector(p.c0_2(), source, 13))
            }

            11 -> {
                val store = (self as ProfileViewModel).localStore
                i.c_2.q(store.database, LocalStoreTask(store, null, 0))
                resultUnit
            }

            12 -> {
                val node = self as j2.q0_2
                val v: PointerInputEventHandler = node.v
                with(v) { node.invoke() }
                resultUnit
            }

            13 -> {
                val flow = (self as VpnServiceManager).status
                kh.t0_2.q(DerivedFlow(flow, 5))
            }

            14 -> {
                val list = self as List<u1.x>
                // Only in-range indices run: with three items, states 0 to 2 call a() and state 3
                // or -1 does nothing.
                if (state >= 0 && state < list.size) {
                    try {
                        // Any exception from the entry's a() is discarded and the task still
                        // returns Unit.
                        list[state].a()
                    } catch (exception: Exception) {
                    }
                }
                resultUnit
            }

            15 -> {
                val c = self as s.c_2
                c.e(0.0f)
                val spec = s.d_2.o(120, 2, s.w_2.c)
                s.c_2.b(c, 1.0f, spec, null, 12)
                resultUnit
            }

            16 -> {
                // a() runs only after a 100 ms pause, and any exception it throws is discarded.
                delay(100L)
                try {
                    (self as u1.x).a()
                } catch (exception: Exception) {
                }
                resultUnit
            }

            17 -> {
                val host = self as ProfileController
                // Suspends until BackgroundTask finishes on Dispatchers.Default; its result is not
                // used.
                withContext(Dispatchers.Default, BackgroundTask(3, host, null))
                resultUnit
            }

            18 -> {
                val flow = (self as VpnTunnelManager).state
                kh.t0_2.p(flow, FlowPredicate(2, 12, null))
            }

            19 -> {
                val vm = self as UnifiedSearchViewModel
                // Only a successful result updates filters; on failure uiState is left as it was.
                vm.repository.getSearchFilters().onSuccess { dtoFilters ->
                    val flow = vm.uiState
                    while (true) {
                        val cur = flow.value
                        if (flow.compareAndSet(cur, cur.copy(filters = dtoFilters))) break
                    }
                }
                resultUnit
            }

            20 -> {
                val y = self as WatchProgressRepository
                // Waits two seconds, then finishes sync before reload, so the reload reads the
                // synced data.
                delay(2000L)
                y.librarySync.sync()
                y.reload()
                resultUnit
            }

            21 -> {
                (self as hh.r_2).C()
            }

            22 -> {
                val vm = self as KioskViewModel
                val flow = vm.uiState
                while (true) {
                    val cur = flow.value
                    // The first write shows loading and clears isSetupRequired, so no setup prompt
                    // appears while isConfigured is being checked.
                    if (flow.compareAndSet(cur, cur.copy(isLoading = true, isSetupRequired = false))) break
                }
                val booleanValue = vm.repository.isConfigured()
                while (true) {
                    val cur = flow.value
                    // Setup is required exactly when the repository is not configured:
                    // isConfigured false gives isSetupRequired true.
                    val isSetupRequired = !booleanValue
                    if (flow.compareAndSet(
                            cur,
                            cur.copy(
                                isLoading = false,
                                isConfigured = booleanValue,
                                isError = false,
                                isSetupRequired = isSetupRequired
                            )
                        )
                    ) break
                }
                resultUnit
            }

            23 -> {
                val acc = self as AccountModel
                val flow = acc.uiState
                val loading = flow.value.copy(isLoading = true, error = null)
                flow.value = loading
                // LoadSuccess replaces the whole state with a fresh AccountUiState, dropping any
                // error; LoadPending makes no change, so isLoading stays true.
                when (val result = acc.accountRepository.load()) {
                    is LoadSuccess -> flow.value = AccountUiState(items = result.data)
                    is LoadError -> flow.value = flow.value.copy(isLoading = false, error = result.message)
                    is LoadPending -> {}
                }
                resultUnit
            }

            24 -> {
                val v7 = self as BrowseModel
                val q = v7.settingsRepository.tmdbSettings
                kh.t0_2.h(q, ScopeTask(1, v7, null))
                resultUnit
            }

            25 -> {
                // After 1.6 s, every task whose status is ERROR is removed from the list.
                delay(1600L)
                val flow = (self as ProfileModel).uiState
                do {
                    val cur = flow.value
                    val filtered = cur.tasks.filter { it.status != TaskStatus.ERROR }
                    // When nothing was removed the same state object is written back, so the flow
                    // sees an unchanged value.
                    val next = if (filtered.size == cur.tasks.size) cur else cur.copy(tasks = filtered)
                } while (!flow.compareAndSet(cur, next))
                resultUnit
            }

            26 -> {
                (self as KidsModel).repository.refresh()
                resultUnit
            }

            27 -> {
                val m = self as GenreModel
                val flow = m.uiState
                val c = m.repository
                // refresh completes before getGenres, so the genres read come after the refresh.
                c.refresh()
                val result = c.getGenres()
                result.onSuccess { list ->
                    while (true) {
                        val cur = flow.value
                        // Results apply only while the page is still GenreListPage; if the page
                        // has changed, the state is written back unchanged.
                        val next = if (cur.page == GenreListPage) {
                            cur.copy(isLoading = false, genres = list)
                        } else cur
                        if (flow.compareAndSet(cur, next)) break
                    }
                }
                result.onFailure { exception ->
                    while (true) {
                        val cur = flow.value
                        val next = if (cur.page == GenreListPage) {
                            // The error text comes from ErrorMessages.describe with the model's
                            // context, and isLoading is cleared as on success.
                            cur.copy(isLoading = false, error = ErrorMessages.describe(exception, m.context))
                        } else cur
                        if (flow.compareAndSet(cur, next)) break
                    }
                }
                resultUnit
            }

            28 -> {
                (self as AuthManager).refreshSession()
                resultUnit
            }

            else -> {
                val h = self as InfoViewModel
                val context = h.context
                val flow = h.uiState
                try {
                    // The language is read from the current tmdbSettings before the lookup and
                    // passed into DetailsLoadTask.
                    val language = kh.t0_2.q(h.settingsRepository.tmdbSettings).language
                    val repository = h.tmdbRepository
                    val mediaType = h.mediaType
                    val mediaId = h.mediaId
                    val title = h.title
                    val originalTitle = h.originalTitle
                    // The details lookup runs on Dispatchers.IO; a null result is shown as the
                    // generic "something wrong" string rather than as loaded data.
                    val details = withContext(
                        Dispatchers.IO,
                        DetailsLoadTask(repository, language, title, mediaType, mediaId, originalTitle, null)
                    )
                    flow.value = if (details != null) {
                        InfoLoaded(details)
                    } else {
                        InfoError(context.getString(R.string.error_something_wrong))
                    }
                } catch (exception: Exception) {
                    // Any exception from the settings read or the lookup becomes an InfoError
                    // whose text comes from ErrorMessages.describe.
                    flow.value = InfoError(ErrorMessages.describe(exception, context))
                }
                resultUnit
            }
        }
    }
}
