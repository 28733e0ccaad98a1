/*
 * Wraps a view model as a no-argument function that calls its loadContent.
 */
package com.selvemex.tv.presentation.screens.home

private class LoadContentReference(
    private val receiver: HomeViewModel
) : () -> Unit {
    override operator fun invoke() {
        receiver.loadContent()
    }
}
