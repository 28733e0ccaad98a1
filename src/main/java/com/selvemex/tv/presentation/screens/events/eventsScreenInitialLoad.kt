/*
 * Asks the view model to load events, then requests focus on the given requester.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.ui.focus.FocusRequester

private fun eventsScreenInitialLoad(
    viewModel: EventsViewModel,
    focusRequester: FocusRequester
) {
    viewModel.loadEvents()
    focusRequester.requestFocus()
}
