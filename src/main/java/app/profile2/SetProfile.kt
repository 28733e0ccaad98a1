/*
 * Carries a profile to save together with an optional current PIN, and prints with the short label
 * Set.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

sealed interface ProfileSource {
    val profile: UserProfile
}

data class SetProfile(override val profile: UserProfile, val currentPin: String? = null) : ProfileSource {
    override fun toString(): String = "Set(profile=$profile, currentPin=$currentPin)"
}
