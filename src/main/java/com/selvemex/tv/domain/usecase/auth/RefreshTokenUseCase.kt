package com.selvemex.tv.domain.usecase.auth

import javax.inject.Inject

/** Built by its factory without arguments. */
class RefreshTokenUseCase @Inject constructor()
