package com.selvemex.tv.domain.model

/**
 * Wrapper for API responses
 */
data class ApiResponse<T>(
    val success: Boolean,
    val data: T,
    val message: String,
    val code: String? = null
)
