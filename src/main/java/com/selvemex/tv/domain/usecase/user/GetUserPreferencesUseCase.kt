package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.repository.UserRepository
import javax.inject.Inject

/** Gives the settings screen the user repository that holds the stored preferences. */
class GetUserPreferencesUseCase @Inject constructor(val repository: UserRepository)
