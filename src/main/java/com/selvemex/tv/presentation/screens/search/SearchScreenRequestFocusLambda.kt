/*
 * A suspend block that ignores its coroutine scope and asks the held focus requester to take
 * focus.
 */
package com.selvemex.tv.presentation.screens.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private class SearchScreenRequestFocusLambda(
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
    }
}
