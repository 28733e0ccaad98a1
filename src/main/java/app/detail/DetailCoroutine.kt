/*
 * A suspend task whose work is chosen by kind, with two untyped slots and a flag that each kind
 * reads differently. Kind 0 loads detail metadata, 1 saves watch progress, 2 requests a
 * player-exit ad, and 3 steps a countdown. Kind 4 plays a scale-and-shake animation, 5 runs app
 * initialization and marks it done, and any other kind clears a pair of boolean states. The values
 * in the slots must match the casts of the chosen kind, or run throws.
 */
package app.detail

import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.domain.model.AdRequestContext
import com.alsario.tvv3.domain.model.AdSlot
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.WatchProgress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import app.player.PlaybackProgressViewModel
import app.player2.PlayerViewModel
import app.result.Resource

@Suppress("UNCHECKED_CAST")
internal class DetailCoroutine(
    private val kind: Int,
    private var launchedA: Any?,
    private val launchedB: Any?,
    private var requestedLock: Boolean
) {

    /**
     * Kind 0 places the view model in the second slot, where detailFlow reads it.
     */
    constructor(viewModel: DetailViewModel) : this(0, null, viewModel, false)

    /**
     * Kind 2 places titleId in the first slot, and showCloseButton becomes the flag sent with the
     * ad request.
     */
    constructor(playerViewModel: PlayerViewModel, showCloseButton: Boolean, titleId: String?) :
        this(2, titleId, playerViewModel, showCloseButton)

    /**
     * The caller chooses the kind here, and the values passed must fit that kind's casts.
     */
    constructor(enabled: Boolean, launchedA: Any?, state: MutableState<*>, kind: Int) :
        this(kind, launchedA, state, enabled)

    suspend fun run(scope: CoroutineScope): Unit {
        when (kind) {
            0 -> detailFlow(launchedB as DetailViewModel)
            1 -> (launchedA as PlaybackProgressViewModel).watchProgressRepository.saveProgress(launchedB as WatchProgress, requestedLock)
            2 -> (launchedB as PlayerViewModel).adManager.requestAd(AdSlot.PLAYER_EXIT, AdRequestContext(showCloseButton = requestedLock, titleId = launchedA as String?))
            3 -> {
                // One countdown step per launch; the callback fires when it reaches zero.
                val pair = launchedB as MutableIntState
                if (!requestedLock) return
                // A count at zero or below does nothing, so the callback fires only on the step
                // from 1 to 0. A start of 3 needs three launches, each one second apart.
                if (pair.intValue <= 0) return
                delay(1000L)
                pair.intValue = pair.intValue - 1
                if (pair.intValue == 0) (launchedA as () -> Unit).invoke()
            }
            4 -> {
                val pair = launchedA as Animatable<Float, AnimationVector1D>
                val pair2 = launchedB as Animatable<Float, AnimationVector1D>
                // Both values are reset before the flag is checked, so a disabled launch still
                // leaves them at 0 and 1.
                pair.snapTo(0.0f)
                pair2.snapTo(1.0f)
                if (!requestedLock) return
                // The scale dips to 0.9 and returns over 280 ms. The first value then swings
                // through 3, -3, 2 and -2 and settles at 0 over 510 ms.
                pair2.animateTo(0.9f, tween(durationMillis = 120, easing = FastOutSlowInEasing))
                pair2.animateTo(1.0f, tween(durationMillis = 160, easing = FastOutSlowInEasing))
                pair.animateTo(3.0f, tween(durationMillis = 80, easing = FastOutSlowInEasing))
                pair.animateTo(-3.0f, tween(durationMillis = 110, easing = FastOutSlowInEasing))
                pair.animateTo(2.0f, tween(durationMillis = 90, easing = FastOutSlowInEasing))
                pair.animateTo(-2.0f, tween(durationMillis = 90, easing = FastOutSlowInEasing))
                pair.animateTo(0.0f, tween(durationMillis = 140, easing = FastOutSlowInEasing))
            }
            5 -> {
                // Initialization runs only when the flag is set, but the done state becomes true
                // in every case.
                if (requestedLock) {
                    (launchedA as MainActivity).appInitializer.initialize()
                }
                (launchedB as MutableState<Boolean>).value = true
            }
            else -> {
                val pair = launchedB as MutableState<Boolean>
                val pair2 = launchedA as MutableState<Boolean>
                // Nothing changes unless both the flag and the first-slot state are true. If the
                // second-slot state is also true, both are cleared after 95 ms. Otherwise only the
                // first-slot state is cleared.
                if (requestedLock && pair2.value) {
                    if (pair.value) {
                        delay(95L)
                        pair.value = false
                        pair2.value = false
                    } else {
                        pair2.value = false
                    }
                }
            }
        }
    }

    /**
     * Resets the UI state to loading with no seasons or episodes, resolves the id, and then loads
     * metadata either from the repository alone or from the addon first.
     */
    private suspend fun detailFlow(viewModel: DetailViewModel) {
        val metaId = viewModel.metaId
        val repository = viewModel.metaRepository
        val metaType = viewModel.metaType
        viewModel.uiState.update {
            it.copy(
                isLoading = true,
                error = null,
                seasons = emptyList(),
                selectedSeason = null,
                episodes = emptyList(),
                selectedEpisode = null
            )
        }
        val id = viewModel.resolveMetaId(metaId, metaType)
        // A resolved id that differs from metaId is recorded with the tracker.
        if (id != metaId) {
            viewModel.resolvedIdTracker.record(id)
        }
        val localMetaOnly = viewModel.settings.localMetaOnly.first()
        if (localMetaOnly) {
            // collect runs for as long as the stream emits, so the return is reached only when the
            // stream ends.
            repository.observeMeta(metaType, id).collect(MetaResourceCollector(viewModel, id, 1))
            return
        }
        val addonBaseUrl = viewModel.addonBaseUrl?.takeIf { it.isNotBlank() }
        // Prefer the addon's meta; fall back to the repository stream when none arrives.
        val meta = if (addonBaseUrl == null) {
            null
        } else {
            // Waits for the first emission that is not Loading. Any result other than Success
            // gives a null meta.
            val result = repository.fetchAddonMeta(addonBaseUrl, metaType, id).first { it !is Resource.Loading }
            (result as? Resource.Success<*>)?.data as Meta?
        }
        if (meta != null) {
            viewModel.applyMeta(meta)
        } else {
            // With no addon meta, the repository stream fills in the state instead.
            repository.observeMeta(metaType, id).collect(MetaFallbackCollector(0, viewModel))
        }
    }
}
