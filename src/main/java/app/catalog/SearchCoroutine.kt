/*
 * Runs one of seven suspend jobs chosen by kind. In each branch, value, state, request and extra
 * are cast to the types that branch expects. Branch 1 runs a delayed search and folds the results
 * into the search view model's ui state. Branch 3 starts a purchase and polls until it turns
 * active or times out. The remaining branches build a y.m_2 from value and pass it to a sink, or
 * hand value through a slider to s.d_2.d.
 */
package app.catalog

import app.account.CheckoutPurchase
import app.account.DetailsCallback
import app.account.Failed
import app.account.AlsaRioMapper
import app.catalog3.AwaitingPaymentState
import app.catalog3.FailedState
import app.catalog3.PurchaseViewModel
import app.catalog3.PurchasedState
import app.catalog3.TimedOutState
import app.detail.ComposeScreenLambda
import app.layout.SearchTab
import app.layout.UnifiedSearchViewModel
import com.alsario.tvv3.domain.model.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * The fields are untyped because each kind reads them differently. Pairing a kind with the wrong
 * arguments fails with ClassCastException at the cast.
 */
class SearchCoroutine(
    private val kind: Int,
    private val value: Long,
    private val state: Any?,
    private val request: Any?,
    private val extra: Any?,
) {
    suspend fun run(receiver: Any?) {
        when (kind) {
            0 -> {
                val sink = extra as y.k_2?
                @Suppress("UNCHECKED_CAST")
                val holder = request as b1.d1_2<y.m_2?>
                // When a previous track is held, the sink first gets y.l_2 wrapping it and the
                // holder is cleared, before the new y.m_2 is sent.
                val previous = holder.value
                if (previous != null) {
                    sink?.a(y.l_2(previous))
                    holder.value = null
                }
                val track = y.m_2(value)
                sink?.a(track)
                // The holder keeps the new track so the next kind 0 run can pair it with y.l_2.
                holder.value = track
            }

            1 -> {
                val vm = request as UnifiedSearchViewModel
                val c = vm.uiState
                val scope = receiver as CoroutineScope
                // value is the delay in milliseconds, and zero or negative skips waiting.
                // Cancellation during the delay ends the branch before any state changes.
                if (value > 0L) delay(value)
                // Flags are set before the fetch so the in-flight state is visible while waiting.
                c.update { it.copy(isSearching = true, failed = false) }
                val filters = c.value
                // extra is the query string. 60 is passed as a fixed argument, with year, category
                // and genre read from the current state.
                val result = vm.repository.fetchStreamUrl(
                    filters.year,
                    60,
                    extra as String,
                    filters.category,
                    filters.genre
                )
                // Throws CancellationException if the scope was cancelled during the fetch, so a
                // result that arrives late never overwrites state.
                scope.coroutineContext.ensureActive()
                result.onSuccess { dto ->
                    val movies = dto.movies.map { AlsaRioMapper.toMetaPreview(it, ContentType.MOVIE).toDomain() }
                    val series = dto.series.map { AlsaRioMapper.toMetaPreview(it, ContentType.SERIES).toDomain() }
                    val live = dto.live.map { AlsaRioMapper.toMetaPreview(it, ContentType.TV).toDomain() }
                    val counts = dto.counts
                    c.update { current ->
                        var tab = current.tab
                        val selected = when (tab) {
                            SearchTab.MOVIES -> movies
                            SearchTab.SERIES -> series
                            SearchTab.LIVE -> live
                        }
                        // Switch to the first tab that has results when the current one is empty.
                        if (selected.isEmpty()) {
                            // The priority is movies, then series, then live, and if all three are
                            // empty the tab is left unchanged. For example, on LIVE with 0 live
                            // results, 0 movies and 3 series, the tab becomes SERIES.
                            if (movies.isNotEmpty()) {
                                tab = SearchTab.MOVIES
                            } else if (series.isNotEmpty()) {
                                tab = SearchTab.SERIES
                            } else if (live.isNotEmpty()) {
                                tab = SearchTab.LIVE
                            }
                        }
                        // Server counts win when present and list sizes are the fallback. For
                        // example, with null counts and 7 movies, movieCount is 7.
                        current.copy(
                            tab = tab,
                            movies = movies,
                            series = series,
                            live = live,
                            movieCount = counts?.movies ?: movies.size,
                            seriesCount = counts?.series ?: series.size,
                            liveCount = counts?.live ?: live.size,
                            isSearching = false,
                            hasSearched = true
                        )
                    }
                }
                // Failure only flips the flags and keeps the lists from the previous result.
                result.onFailure {
                    c.update { it.copy(isSearching = false, hasSearched = true, failed = true) }
                }
            }

            2 -> {
                val r = state as o0.g_2
                val latest = r.v
                // The held callback runs first when it is non-null, and then extra goes to
                // request's a.
                if (latest != null) latest()
                (request as p0.e_2).a(extra as o0.f_2)
            }

            3 -> {
                val vm = state as PurchaseViewModel
                val repo = vm.repository
                val c = vm.state
                val offerId = request as String
                // There are three outcomes: immediate success, failure with a reason, or a
                // checkout that needs payment and then polling.
                when (val outcome = repo.purchaseOffer(offerId, extra as String)) {
                    DetailsCallback -> c.value = PurchasedState
                    is Failed -> c.value = FailedState(outcome.reason)
                    is CheckoutPurchase -> {
                        c.value = AwaitingPaymentState(outcome.payment)
                        // Poll every 5 seconds for up to 10 minutes until the purchase is active.
                        val deadline = System.currentTimeMillis() + 600_000L
                        // The deadline is checked before each wait, so timeout can be reported up
                        // to one 5 s interval plus one checkActive call after 600 000 ms. The
                        // return also skips setting PurchasedState.
                        while (true) {
                            if (System.currentTimeMillis() >= deadline) {
                                c.value = TimedOutState
                                return
                            }
                            delay(5_000L)
                            if (repo.checkActive(offerId)) break
                        }
                        c.value = PurchasedState
                    }
                }
            }

            4 -> {
                val host = request as u.f_2
                // Waits u.y_2.a only when host.T0() is true. Afterwards host.G keeps the same
                // track that was given to extra.
                if (host.T0()) delay(u.y_2.a)

                val track = y.m_2(value)
                (extra as y.k_2).a(track)
                host.G = track
            }

            5 -> {
                val source = extra as y.k_2
                (request as hh.d1_2).w()

                // request's w runs first. The sink then receives the track, followed by y.n_2
                // wrapping that same track, in that order.
                val track = y.m_2(value)
                val enabled = y.n_2(track)
                source.a(track)
                source.a(enabled)
            }

            else -> {
                // Any kind above 5 lands here. value goes through slider.g, and the result goes to
                // s.d_2.d with 0.0f, a ComposeScreenLambda and 12.
                val slider = request as w.e2_2
                val owner = receiver as w.c2_2
                s.d_2.d(
                    0.0f,
                    slider.g(value),
                    null,
                    ComposeScreenLambda(extra as kotlin.jvm.internal.t_2, slider, owner, 24),
                    12
                )
            }
        }
    }
}
