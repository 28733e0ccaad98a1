package com.selvemex.tv.domain.repository

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto
import kotlinx.coroutines.flow.Flow
import resource.Resource

/** App-level backend calls: the update check. */
interface AppRepository {
    fun checkForUpdate(): Flow<Resource<VersionCheckResponseDto>>
}
