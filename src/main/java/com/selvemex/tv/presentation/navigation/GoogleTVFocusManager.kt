/*
 * Supplies a NavigationStub to composables through a composition local and wraps content in a
 * focusable box that reports focus changes. GoogleTVFocusProvider remembers one stub and provides
 * it to everything inside it, and useGoogleTVFocusManager reads the nearest provided instance. The
 * container copies each focus change into local state and passes it on to the caller's callback.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

/**
 * The default factory is used only when no provider is above the reader, so such reads get a
 * separate instance.
 */
val LocalFocusManager: ProvidableCompositionLocal<NavigationStub> = compositionLocalOf { NavigationStub() }

@Composable
fun GoogleTVFocusProvider(
    content: @Composable () -> Unit
) {
    // Remembered so that recompositions keep providing the same instance instead of a new one each
    // time.
    val stub = remember { NavigationStub() }
    
    CompositionLocalProvider(LocalFocusManager provides stub) {
        content()
    }
}

@Composable
fun useGoogleTVFocusManager(): NavigationStub = LocalFocusManager.current

@Composable
fun GoogleTVFocusableContainer(
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit = {},
    content: @Composable () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val navigationStub = useGoogleTVFocusManager()
    val isFocused = remember { mutableStateOf(false) }
    
    LaunchedEffect(Unit) {
        // No-op
    }
    
    // Focus callback handler
    val handleFocusChange: (FocusState) -> Unit = remember(onFocusChanged, navigationStub) {
        { focusState ->
            isFocused.value = focusState.isFocused
            // The callback receives true when the box gains focus and false when it loses it.
            onFocusChanged(focusState.isFocused)
        }
    }

    // onFocusChanged comes before focusable in the chain, so it observes the focus state of the
    // focus target that focusable adds.
    Box(
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged(handleFocusChange)
            .focusable(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
