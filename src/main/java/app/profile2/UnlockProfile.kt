/*
 * Carries a profile to unlock, and prints with the label Unlock.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

data class UnlockProfile(override val profile: UserProfile) : ProfileSource {
    override fun toString(): String = "Unlock(profile=$profile)"
}
