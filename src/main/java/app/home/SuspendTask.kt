/*
 * Packs several unrelated suspend jobs into one callable that a coroutine builder can run: the
 * private constructor stores a case index, one untyped target object and a Long argument, and
 * invoke switches on the index, casts the target and runs the matching job. The public
 * constructors fix how those slots are filled, and only the ExoPlayer one sets listingUrl. The
 * jobs cover delayed page loading, a timed failure, a channel status check, a minute-resolution
 * clock, a detail fetch, a player seek, a preference write and an animation.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.media3.exoplayer.ExoPlayer
import app.channels.ChannelStateUpdate
import app.channels.ChannelTask
import app.channels.ChannelViewModel
import app.channels.UserChannelListViewModel
import app.channels.onChannelAvailable
import app.channels.updateChannelState
import app.playback.ValueUpdater
import app.prefs.SavePreference
import app.settings.SettingsRepository
import com.alsario.tvv3.data.local.dataStore
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuspendTask private constructor(
    private val index: Int,
    private val longVal: Any?,
    private val result: Long,
    private val listingUrl: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(result: Long, longVal: Any?, index: Int) : this(index, longVal, result, 0)

    /**
     * Always selects case 7, the only path where listingUrl can be positive.
     */
    constructor(player: ExoPlayer?, listingUrl: Int, result: Long) : this(7, player, result, listingUrl)

    /**
     * Always selects case 0 with a zero Long argument.
     */
    constructor(loader: CatalogLoader) : this(0, loader, 0L, 0)

    /**
     * Differs from the first secondary constructor only in parameter order; both leave listingUrl
     * at 0.
     */
    constructor(longVal: Any?, result: Long, index: Int) : this(index, longVal, result, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        // A longVal whose type does not match its index fails at the cast with ClassCastException.
        when (index) {
            0 -> {
                val loader = longVal as CatalogLoader
                val pending = loader.pendingCount
                // Wait longer the more requests are still queued.
                val delayMs = if (!loader.immediateLoadUsed && shouldLoadImmediately(loader)) {
                    // The flag is set before delaying, so the 50ms fast path is used at most once
                    // per loader.
                    loader.immediateLoadUsed = true
                    50L
                } else if (pending.get() > 8) {
                    // With 9 pending the wait is 200ms, with 5 it is 150ms, with 1 it is 100ms,
                    // and with 0 it is 50ms.
                    200L
                } else if (pending.get() > 3) {
                    150L
                } else if (pending.get() > 0) {
                    100L
                } else {
                    50L
                }
                delay(delayMs)
                // Skipped if the scope is cancelled during the delay.
                loadNextPage(loader)
            }
            1 -> {
                // Waits out the timeout, then fails the pending pointer wait.
                delay(result - 8L)
                // The two waits add up to result ms; a result below 8 makes the first delay
                // non-positive, which returns at once, so the minimum wait is 8ms.
                delay(8L)
                (longVal as j2.p0_2).h?.resumeWith(Result.failure(j2.o_2(result)))
            }
            2 -> {
                val viewModel = longVal as ChannelViewModel
                // CancellationException is rethrown so coroutine cancellation still propagates;
                // any other failure becomes a null code and lands in the else branch.
                val code: Int? = try {
                    viewModel.api.checkChannel(result).code()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                // Any 2xx status ends the job right after onChannelAvailable.
                if (code != null && code in 200..299) {
                    onChannelAvailable(viewModel)
                    return
                }
                when (code) {
                    404 -> {
                        updateChannelState(viewModel, b1.d_2(result, 6))
                        // Launched in the view model's scope rather than as a child of this
                        // coroutine, after the state update.
                        viewModel.scope.launch(block = ChannelTask(viewModel, null, 16))
                    }
                    403 -> updateChannelState(viewModel, ChannelStateUpdate(8))
                    else -> updateChannelState(viewModel, ChannelStateUpdate(9))
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val clock = longVal as MutableState<LocalDateTime>
                // Refreshes the shifted time, truncated to the minute, every 30 seconds.
                while (true) {
                    // With result 3600 and a local time of 10:15:42, the value becomes 11:15:00;
                    // the loop only ends when the coroutine is cancelled.
                    clock.value = LocalDateTime.ofInstant(Instant.now().plusSeconds(result), ZoneId.systemDefault())
                        .withSecond(0)
                        .withNano(0)
                    delay(30000L)
                }
            }
            4 -> {
                val viewModel = longVal as UserChannelListViewModel
                // Exactly one of showDetail or showError runs for the returned Result.
                viewModel.repository.getChannelListDetail(result)
                    .onSuccess { viewModel.showDetail(it) }
                    .onFailure { viewModel.showError(it) }
            }
            5 -> {
                (longVal as p3.h_2).f.b(result)
            }
            6 -> {
                (longVal as ValueUpdater).update(result)
            }
            // Case 7, the player seek, is PlayerSeekTask.
            7 -> PlayerSeekTask(longVal as ExoPlayer?, listingUrl, result, null).invoke(scope)
            8 -> {
                val preferences = (longVal as SettingsRepository).preferences
                // The Long is stored as its decimal string, so 1500 becomes "1500".
                val value = result.toString()
                preferences.context.dataStore.edit(SavePreference(4, preferences, value, null))
            }
            else -> {
                // Unchecked: the type argument is not verified at runtime, only that the object is
                // an Animatable.
                @Suppress("UNCHECKED_CAST")
                val animatable = longVal as Animatable<Any, *>
                animatable.animateTo(v1.a_2(result), t0.f0_2.d)
            }
        }
    }
}
