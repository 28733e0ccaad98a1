package com.selvemex.tv.domain.usecase.auth

import com.selvemex.tv.domain.repository.AuthRepository
import javax.inject.Inject

/** Built by its factory with the auth repository. */
class RefreshTokenUseCase @Inject constructor(private val authRepository: AuthRepository)
