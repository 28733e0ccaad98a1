package com.selvemex.tv.domain.usecase.user

import javax.inject.Inject

/** Built by its factory without arguments. */
class UpdateUserProfileUseCase @Inject constructor()
