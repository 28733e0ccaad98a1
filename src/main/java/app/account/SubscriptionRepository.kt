/*
 * Wraps three calls to the api (package list, subscription status and subscribe) and turns each
 * response into a CatalogResult. A successful response becomes CatalogSuccess. A non-2xx response
 * becomes an ApiError carrying the HTTP code and a message from errorMessage. Any thrown exception
 * becomes an ApiError with no code. Nothing is cached, so every call reaches the api.
 */
package app.account

import app.error.ApiError
import app.error.CatalogResult
import app.error.CatalogSuccess
import com.alsario.tvv3.alsario.AlsaRioSubscribeRequestDto
import com.alsario.tvv3.alsario.AlsaRioSubscribeResponseDto
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import com.alsario.tvv3.alsario.AlsaRioSubscriptionStatusDto
import org.json.JSONObject

class SubscriptionRepository(private val api: AlsaRioApiService) {

    suspend fun fetchList(): CatalogResult<List<AlsaRioPackageDto>> =
        try {
            val response = api.getPackages()
            if (response.isSuccessful) {
                // A successful response with no body counts as an empty package list rather than
                // an error, unlike the other two calls.
                CatalogSuccess(response.body() ?: emptyList())
            } else {
                val msg = errorMessage(response.code(), response.errorBody()?.string())
                ApiError(code = response.code(), message = msg)
            }
        } catch (e: Exception) {
            // Exceptions such as network failures give an ApiError with no HTTP code, using the
            // exception message or "Unknown error".
            ApiError(message = e.message ?: "Unknown error")
        }

    suspend fun getSubscriptionStatus(): CatalogResult<AlsaRioSubscriptionStatusDto> =
        try {
            val response = api.getSubscriptionStatus()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    CatalogSuccess(body)
                } else {
                    // A 2xx response with no body becomes an error that still carries the success
                    // code, since there is no status object to return.
                    ApiError(code = response.code(), message = "Empty response")
                }
            } else {
                val msg = errorMessage(response.code(), response.errorBody()?.string())
                ApiError(code = response.code(), message = msg)
            }
        } catch (e: Exception) {
            ApiError(message = e.message ?: "Unknown error")
        }

    suspend fun subscribe(
        packageId: Long,
        paymentProvider: String,
        userId: String,
    ): CatalogResult<AlsaRioSubscribeResponseDto> =
        try {
            // userId is passed to the api call separately; the request body holds only the package
            // id and payment provider.
            val payload = AlsaRioSubscribeRequestDto(packageId = packageId, paymentProvider = paymentProvider)
            val response = api.subscribe(userId, payload)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    CatalogSuccess(body)
                } else {
                    ApiError(code = response.code(), message = "Empty response")
                }
            } else {
                val msg = errorMessage(response.code(), response.errorBody()?.string())
                ApiError(code = response.code(), message = msg)
            }
        } catch (e: Exception) {
            ApiError(message = e.message ?: "Unknown error")
        }

    /**
     * Prefers the JSON "message" field of the error body. Malformed JSON, or a missing or blank
     * field, falls back to the code, e.g. code 403 with body "denied" yields "HTTP 403".
     */
    private fun errorMessage(code: Int, errorBody: String?): String {
        if (!errorBody.isNullOrBlank()) {
            val msg = runCatching { JSONObject(errorBody).optString("message") }.getOrNull()?.trim()
            if (!msg.isNullOrBlank()) return msg
        }
        return "HTTP $code"
    }
}
