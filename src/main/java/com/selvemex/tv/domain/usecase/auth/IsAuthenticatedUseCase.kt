package com.selvemex.tv.domain.usecase.auth

import javax.inject.Inject

/**
 * Handed to NavigationViewModel for the screens; the graph builds it without arguments.
 */
class IsAuthenticatedUseCase @Inject constructor()
