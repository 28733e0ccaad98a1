package app.account

import com.alsario.tvv3.alsario.AlsaRioTokenRefreshResponseDto

/**
 * API service interface for authentication related backend calls.
 *
 * Defines the signature for refreshing the authentication token against the backend.
 */
interface AuthApi {
    /**
     * Refresh the authentication token.
     *
     * @param authorization Value sent in the Authorization header.
     * @param refreshToken Value sent in the x-refresh-token header.
     * @return The call returning the refreshed tokens.
     */
    @mi.o_2("auth/refresh")
    fun refreshAuthToken(
        @mi.i_2("Authorization") authorization: String,
        @mi.i_2("x-refresh-token") refreshToken: String,
    ): ki.c_2<AlsaRioTokenRefreshResponseDto>
}
