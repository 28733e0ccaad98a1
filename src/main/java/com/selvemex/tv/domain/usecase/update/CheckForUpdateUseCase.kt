package com.selvemex.tv.domain.usecase.update

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto
import com.selvemex.tv.domain.repository.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import resource.Resource

/** Asks the backend whether a newer build is published. */
class CheckForUpdateUseCase @Inject constructor(val repository: AppRepository) {
    operator fun invoke(): Flow<Resource<VersionCheckResponseDto>> = repository.checkForUpdate()
}
