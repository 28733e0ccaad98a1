/*
 * Wraps one PIN-change request to the profile sync API as a callable object that returns a Result.
 * Calling it picks the endpoint and request type from the mode and sends the new PIN together with
 * the current one. It turns both a non-successful HTTP response and any thrown exception into a
 * logged failure.
 */
package app.sync

import android.util.Log

import com.alsario.tvv3.alsario.AlsaRioSetAdultPinRequestDto
import com.alsario.tvv3.alsario.AlsaRioSetProfilePinRequestDto

/**
 * Sets the adult PIN (mode 0) or the profile PIN (any other mode).
 * A blank current PIN is sent as null.
 */
private class PinUpdateCoroutine(
    private val mode: Int,
    private val owner: ProfileSyncRepository,
    private val profileId: Int,
    private val pin: String,
    private val currentPin: String?,
) {
    /**
     * Any Exception stays inside this method, because the HTTP error thrown below is caught by the
     * same try block, so every failure, including network errors, comes back as Result.failure.
     */
    suspend operator fun invoke(): Result<Unit> {
        // The label is used only to name the operation in the HTTP error built below.
        val label = if (mode == 0) "setAdultPin" else "setProfilePin"
        return try {
            val response = if (mode == 0) {
                owner.api.setAdultPin(
                    profileId = profileId,
                    body = AlsaRioSetAdultPinRequestDto(
                        pin = pin,
                        currentPin = currentPin?.takeIf { it.isNotBlank() },
                    ),
                )
            } else {
                owner.api.setProfilePin(
                    profileId = profileId,
                    body = AlsaRioSetProfilePinRequestDto(
                        pin = pin,
                        currentPin = currentPin?.takeIf { it.isNotBlank() },
                    ),
                )
            }
            // Success is judged from the raw HTTP status being in the 2xx range, not from any
            // parsed body, so a 403 response takes the else branch.
            if (response.raw().isSuccessful) {
                Result.success(Unit)
            } else {
                // Throwing here sends HTTP errors through the same catch block as transport
                // failures, so both kinds are logged the same way and the error body text travels
                // inside the exception.
                throw ProfileSyncRepository.httpError(
                    operation = label,
                    code = response.raw().code,
                    body = response.errorBody()?.string(),
                )
            }
        } catch (e: Exception) {
            Log.e(
                "ProfileSyncService",
                if (mode == 0) "Failed to set adult PIN" else "Failed to set profile PIN",
                e,
            )
            Result.failure(e)
        }
    }
}
