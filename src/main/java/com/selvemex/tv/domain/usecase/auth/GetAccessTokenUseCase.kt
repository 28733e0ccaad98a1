package com.selvemex.tv.domain.usecase.auth

import javax.inject.Inject

/** Built by its factory without arguments. */
class GetAccessTokenUseCase @Inject constructor()
