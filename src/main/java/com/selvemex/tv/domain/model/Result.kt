/*
 * Wraps an outcome as success with data, error, or loading.
 */
package com.selvemex.tv.domain.model

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
