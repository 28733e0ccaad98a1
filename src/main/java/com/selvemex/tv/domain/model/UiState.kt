/*
 * Represents a result as loading, success with data, or an error message; Nothing lets Loading and
 * Error fit any UiState<T>.
 */
package com.selvemex.tv.domain.model

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
