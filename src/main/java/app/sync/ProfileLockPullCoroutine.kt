/*
 * Both functions read the same getProfileLocks endpoint and keep one flag per profileIndex:
 * adultPinEnabled in the first and pinEnabled in the second. The map is saved to service.lockStore
 * before it is returned, so the store is only written after a successful response. Failures are
 * logged and returned as Result.failure.
 */
package app.sync

import android.util.Log

suspend fun pullAdultPinLockStates(
    service: ProfileSyncRepository,
): Result<Map<Int, Boolean>> = try {
    val response = service.api.getProfileLocks()
    if (!response.isSuccessful) {
        throw ProfileSyncRepository.httpError(
            operation = "getProfileLockStates",
            code = response.code(),
            body = response.errorBody()?.string(),
        )
    }

    // If two entries share a profileIndex, associate keeps the last one. A null body gives an
    // empty map, which is still saved.
    val stateMap = response.body().orEmpty().associate { state ->
        state.profileIndex to state.adultPinEnabled
    }
    service.lockStore.saveAdultPinLockStates(stateMap)
    Result.success(stateMap)
} catch (e: Exception) {
    Log.e("ProfileSyncService", "Failed to pull adult PIN lock states", e)
    Result.failure(e)
}

suspend fun pullProfileLockStates(
    service: ProfileSyncRepository,
): Result<Map<Int, Boolean>> = try {
    val response = service.api.getProfileLocks()
    if (!response.isSuccessful) {
        throw ProfileSyncRepository.httpError(
            operation = "getProfileLockStates",
            code = response.code(),
            body = response.errorBody()?.string(),
        )
    }

    // This builds the same map but reads pinEnabled, and it is saved through saveProfileLockStates
    // rather than the adult store.
    val stateMap = response.body().orEmpty().associate { state ->
        state.profileIndex to state.pinEnabled
    }
    service.lockStore.saveProfileLockStates(stateMap)
    Result.success(stateMap)
} catch (e: Exception) {
    Log.e("ProfileSyncService", "Failed to pull profile lock states", e)
    Result.failure(e)
}
