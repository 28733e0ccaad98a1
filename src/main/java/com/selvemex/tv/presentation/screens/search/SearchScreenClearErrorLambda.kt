/*
 * A suspend block that ignores its coroutine scope and clears the view model's error.
 */
package com.selvemex.tv.presentation.screens.search

import kotlinx.coroutines.CoroutineScope

private class SearchScreenClearErrorLambda(
    private val model: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        model.clearError()
    }
}
