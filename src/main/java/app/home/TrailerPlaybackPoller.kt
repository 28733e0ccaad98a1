/*
 * Runs one debounced pass that copies the carousel's current hero preview into
 * selectedTrailerVideoState once the configured delay has passed. trailerLoadingState stays true
 * from the start of the wait until the pass exits, and every return after the delay resets it.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal suspend fun trailerPlaybackPoller(
    trailerLoadingState: AtomicBoolean,
    trailerDelayState: AtomicLong,
    trailerLoadBombsState: AtomicLong,
    isPausedState: State<Boolean>,
    selectedTrailerIdState: State<String?>,
    carouselItemsState: State<HeroCarouselRow?>,
    currentIndexState: State<Int>,
    selectedTrailerVideoState: MutableState<HeroPreview?>
) {
    if (isPausedState.value) return
    val videoId = selectedTrailerIdState.value ?: return

    trailerLoadingState.set(true)
    val trailerDelay = trailerDelayState.get()
    delay(trailerDelay)

    if (isPausedState.value) {
        trailerLoadingState.set(false)
        return
    }
    // A stamp newer than the delay cancels the pass: with a delay of 800 ms, a stamp 500 ms old
    // returns here.
    if (System.currentTimeMillis() - trailerLoadBombsState.get() < trailerDelay) {
        trailerLoadingState.set(false)
        return
    }

    val currentCarouselItems = carouselItemsState.value ?: run {
        trailerLoadingState.set(false)
        return
    }

    // An index past the end falls back to the last item, so the selected id must match that item.
    val currentItemId = currentCarouselItems.items.getOrNull(currentIndexState.value)?.key
        ?: currentCarouselItems.items.lastOrNull()?.key

    if (currentItemId != videoId) {
        trailerLoadingState.set(false)
        return
    }

    val hero = currentCarouselItems.items.getOrNull(currentIndexState.value)?.preview
        ?: currentCarouselItems.items.lastOrNull()?.preview
    if (hero != null && selectedTrailerVideoState.value != hero) {
        selectedTrailerVideoState.value = hero
    }
    trailerLoadingState.set(false)
}
