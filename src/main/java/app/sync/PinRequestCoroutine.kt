/*
 * Wraps the adult and profile PIN endpoints of the repository's API as suspend functions that
 * return a Result instead of throwing. Each function builds a request DTO and sends it. A
 * non-success status becomes the exception from ProfileSyncRepository.httpError, and the shared
 * catch logs every failure and returns it as Result.failure. Only verifyProfilePin changes shared
 * state, by removing an unlocked profile from service.pinState.lockedProfiles.
 */
package app.sync

import android.util.Log
import com.alsario.tvv3.alsario.AlsaRioClearAdultPinRequestDto
import com.alsario.tvv3.alsario.AlsaRioClearProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioVerifyAdultPinRequestDto
import com.alsario.tvv3.alsario.AlsaRioVerifyAdultPinResponseDto
import com.alsario.tvv3.alsario.AlsaRioVerifyProfilePinRequestDto
import com.alsario.tvv3.alsario.AlsaRioVerifyProfilePinResponseDto

suspend fun clearAdultPin(
    service: ProfileSyncRepository,
    profileIndex: Int,
    currentPin: String?,
): Result<Unit> = try {
    // A blank or whitespace-only currentPin is sent as null, so "", "  " and null all reach the
    // server the same way.
    val response = service.api.clearAdultPin(
        profileIndex = profileIndex,
        request = AlsaRioClearAdultPinRequestDto(
            currentPin = currentPin?.takeIf(String::isNotBlank),
        ),
    )
    // Throwing here sends HTTP failures through the same catch that logs and wraps network and
    // parsing errors, so callers handle only one failure path.
    if (!response.isSuccessful) {
        throw ProfileSyncRepository.httpError(
            operation = "clearAdultPin",
            code = response.code(),
            body = response.errorBody()?.string(),
        )
    }
    Result.success(Unit)
} catch (e: Exception) {
    Log.e("ProfileSyncService", "Failed to clear adult PIN", e)
    Result.failure(e)
}

suspend fun clearProfilePin(
    service: ProfileSyncRepository,
    profileId: Int,
    currentPin: String?,
): Result<Unit> = try {
    // This uses the same blank-to-null rule as clearAdultPin, but the call is keyed by profileId
    // rather than profileIndex.
    val response = service.api.clearProfilePin(
        profileId = profileId,
        request = AlsaRioClearProfilePinRequestDto(
            currentPin = currentPin?.takeIf(String::isNotBlank),
        ),
    )
    if (!response.isSuccessful) {
        throw ProfileSyncRepository.httpError(
            operation = "clearProfilePin",
            code = response.code(),
            body = response.errorBody()?.string(),
        )
    }
    Result.success(Unit)
} catch (e: Exception) {
    Log.e("ProfileSyncService", "Failed to clear profile PIN", e)
    Result.failure(e)
}

suspend fun verifyAdultPin(
    service: ProfileSyncRepository,
    profileIndex: Int,
    pin: String?,
): Result<AlsaRioVerifyAdultPinResponseDto> = try {
    // Unlike the clear calls, the pin is passed through as given, so blank strings are sent
    // unchanged.
    val response = service.api.verifyAdultPin(
        profileIndex = profileIndex,
        request = AlsaRioVerifyAdultPinRequestDto(pin = pin.orEmpty()),
    )
    if (!response.isSuccessful) {
        throw ProfileSyncRepository.httpError(
            operation = "verifyAdultPin",
            code = response.code(),
            body = response.errorBody()?.string(),
        )
    }
    // A successful response with no body is reported as success with unlocked = false and no
    // retry wait, not as a failure.
    Result.success(
        response.body() ?: AlsaRioVerifyAdultPinResponseDto(unlocked = false, retryAfterSeconds = 0),
    )
} catch (e: Exception) {
    Log.e("ProfileSyncService", "Failed to verify adult PIN", e)
    Result.failure(e)
}

suspend fun verifyProfilePin(
    service: ProfileSyncRepository,
    profileId: Int,
    pin: String?,
): Result<AlsaRioVerifyProfilePinResponseDto> = try {
    val response = service.api.verifyProfilePin(
        profileId = profileId,
        request = AlsaRioVerifyProfilePinRequestDto(pin = pin.orEmpty()),
    )
    if (!response.isSuccessful) {
        throw ProfileSyncRepository.httpError(
            operation = "verifyProfilePin",
            code = response.code(),
            body = response.errorBody()?.string(),
        )
    }
    // An empty body falls back to unlocked = false, so lockedProfiles is left untouched in that
    // case.
    val result = response.body() ?: AlsaRioVerifyProfilePinResponseDto(unlocked = false, retryAfterSeconds = 0)
    if (result.unlocked) {
        // A verified profile no longer counts as locked locally.
        service.pinState.lockedProfiles.remove(profileId)
    }
    Result.success(result)
} catch (e: Exception) {
    Log.e("ProfileSyncService", "Failed to verify profile PIN", e)
    Result.failure(e)
}
