/*
 * Returns a composable block for an AnimatedVisibility scope instead of drawing anything itself.
 * That block draws a rounded, half-transparent box and shows exactly one of four states. For the
 * list state, it passes the caller's three MutableState holders to callback objects, so the caller
 * and the list read and write the same state.
 */
package app.stream2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.layout.StateUpdater
import app.settings2.SettingsStateUpdater
import app.stream.NoStreamsMessage
import app.stream.PlaceholderScreen
import app.stream.SectionTitle
import app.stream2.StreamListContent
import app.theme.ThemeColors2
import kotlinx.coroutines.CoroutineScope

// Content of the streams overlay: loading, error, empty or the stream list
internal fun StreamListAnimatedVisibility(
    isLoading: Boolean,
    errorMessage: String?,
    onRetry: () -> Unit,
    streams: List<Any>,
    onStreamSelected: (Any?) -> Unit,
    visibleCount: Int,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    filters: List<Any>?,
    selectedFilter: String?,
    onFilterSelected: (Any?) -> Unit,
    sourceItems: List<Any>?,
    onSourceChanged: CoroutineScope,
    sourceOptions: List<Any>?,
    selectedState: MutableState<Boolean>,
    listState: MutableState<Any?>,
    visibleState: MutableState<Int>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16)).background(ThemeColors2.getOnSecondary().copy(alpha = 0.5f), RectangleShape), contentAlignment = Alignment.Center) {
        // The order sets the priority: loading beats an error, and an error beats an empty list,
        // so an error message stays hidden while isLoading is true.
        if (isLoading) {
            PlaceholderScreen()
        } else if (errorMessage != null) {
            SectionTitle(errorMessage, onRetry)
        } else if (streams.isEmpty()) {
            NoStreamsMessage()
        } else {
            // Receives the current selectedState value here, and gets the holder itself through
            // the updater below, so the list can both read and change it.
            StreamListContent(streams, onStreamSelected, visibleCount, isExpanded, onToggleExpanded, selectedState.value, remember {
                // This is remembered without keys, so it is built once and stays bound to the
                // selectedState given on first composition.
                SettingsStateUpdater(24, selectedState)
            }, filters, selectedFilter, remember(onFilterSelected, sourceItems, onSourceChanged, sourceOptions) {
                // This is rebuilt whenever any of the four keys changes. listState and
                // visibleState are not keys, so swapping those holders alone reuses the old
                // lambda.
                EpisodeItemLambda(onFilterSelected, sourceItems, onSourceChanged, listState, sourceOptions, visibleState, 1)
            }, sourceOptions, sourceItems, remember {
                // This is remembered once, like the selection updater, and bound to the first
                // visibleState given.
                StateUpdater(21, visibleState)
            })
        }
    }
}
