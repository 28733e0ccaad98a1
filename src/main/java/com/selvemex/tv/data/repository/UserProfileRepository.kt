/*
 * Fetches the user profile and submits password changes through the API service, turning each
 * outcome into a Result instead of letting exceptions escape. Non-successful responses, empty
 * bodies and thrown exceptions become Result.Error carrying only message text. A successful
 * profile body is mapped by a private extension that fills in fixed preference values. The two
 * methods share no state and can be called in any order.
 */
package com.selvemex.tv.data.repository

import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.dto.ChangePasswordRequestDto
import com.selvemex.tv.data.remote.dto.UserProfileResponseDto
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.UserProfile
import com.selvemex.tv.domain.model.VideoQuality

/**
 * Repository for user profile operations
 */
class UserProfileRepository(
    private val apiService: IPTVApiService
) {
    /**
     * Get user profile information
     */
    suspend fun getUserProfile(): Result<UserProfile> {
        return try {
            val response = apiService.getUserProfile()
            if (response.isSuccessful) {
                // A successful status with a null body still yields Error("Empty response body")
                // rather than Success.
                response.body()?.let { userProfileDto ->
                    Result.Success(userProfileDto.toUserProfile())
                } ?: Result.Error(Exception("Empty response body"))
            } else {
                Result.Error(Exception("Failed to get user profile: ${response.message()}"))
            }
        } catch (e: Exception) {
            // Only the message text survives; the original exception is not kept as the cause. A
            // null message gives "Network error: null". Exceptions thrown while mapping the body
            // also land here.
            Result.Error(Exception("Network error: ${e.message}"))
        }
    }
    
    /**
     * Change user password
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): Result<String> {
        return try {
            val request = ChangePasswordRequestDto(currentPassword, newPassword)
            val response = apiService.changePassword(request)
            if (response.isSuccessful) {
                // Success depends only on the status code; the response body is never read.
                Result.Success("Password changed successfully")
            } else {
                Result.Error(Exception("Failed to change password: ${response.message()}"))
            }
        } catch (e: Exception) {
            Result.Error(Exception("Network error: ${e.message}"))
        }
    }
    
    companion object {
        /**
         * Convert UserProfileResponseDto to domain UserProfile model
         */
        private fun UserProfileResponseDto.toUserProfile(): UserProfile {
            // Arguments are positional, so their order must match the UserProfile constructor. The
            // numeric id becomes a String, preferences always take the fixed values below rather
            // than anything from the server, and the last two fields are null and an empty list.
            return UserProfile(
                id.toString(),
                username,
                email,
                role,
                maxDevices,
                expiresAt,
                active,
                createdAt,
                deviceCount,
                UserPreferences("es", true, VideoQuality.AUTO, false), // Default preferences
                null,
                emptyList()
            )
        }
    }
}
