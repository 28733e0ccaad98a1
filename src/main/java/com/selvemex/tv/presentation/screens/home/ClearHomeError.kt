/*
 * Forwards the call to the view model's clearError and returns its result.
 */
package com.selvemex.tv.presentation.screens.home

internal fun clearHomeError(viewModel: HomeViewModel) = viewModel.clearError()
