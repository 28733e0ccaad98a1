/*
 * Carries the profile to unlock, and toString renders it as Unlock(profile=...).
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

internal data class UnlockProfileAction(
  override val profile: UserProfile
) : ProfilePinAction {
  override fun toString(): String {
    return "Unlock(profile=" + profile + ")"
  }
}
