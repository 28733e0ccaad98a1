/*
 * Returns a lazy-list item lambda that wraps content in two composition locals. One is a
 * bring-into-view spec built from the row's scroll state and spacing. The other is a focus
 * callback that writes into onClickTarget, and the content receives a plain Modifier along with
 * that same spacing.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Lazy-list item that scrolls with the row's bring-into-view spec and reports focus changes into the given state.
@OptIn(ExperimentalFoundationApi::class)
internal fun focusedRowItem(
    scrollState: ScrollState,
    spacing: Float,
    onClickTarget: MutableState<Boolean>,
    content: @Composable (Modifier, Float) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    CompositionLocalProvider(
        LocalBringIntoViewSpec provides CatalogRowComposables.rememberRowBringIntoViewSpec(scrollState, spacing),
        LocalStrings provides remember<(Boolean) -> Unit> { { focused -> onClickTarget.value = focused } }
    ) {
        content(Modifier, spacing)
    }
}
