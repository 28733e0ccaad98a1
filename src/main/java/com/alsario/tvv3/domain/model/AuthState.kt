/*
 * Represents sign-in status: still loading, signed out, or signed in with user id and email.
 */
package com.alsario.tvv3.domain.model

sealed class AuthState {
    data object Loading : AuthState()
    data object SignedOut : AuthState()
    data class FullAccount(
        val userId: String,
        val email: String
    ) : AuthState()
}
