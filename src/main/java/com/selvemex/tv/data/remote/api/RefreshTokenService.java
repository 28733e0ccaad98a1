/*
 * Declares a single suspend Retrofit call to auth/refresh whose Authorization header value is
 * supplied by the caller on each call.
 */
package com.selvemex.tv.data.remote.api;

import retrofit2.http.Header;
import retrofit2.http.POST;

import com.selvemex.tv.data.remote.dto.TokenRefreshResponseDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

// Token refresh call that takes the Authorization header explicitly
public interface RefreshTokenService {
    /**
     * Retrofit leaves the header out when authorization is null; otherwise the string is sent
     * verbatim, so any scheme prefix must already be part of it.
     */
    @POST("auth/refresh")
    Object refreshToken(@Header("Authorization") String authorization,
            Continuation<? super Response<TokenRefreshResponseDto>> continuation);
}
