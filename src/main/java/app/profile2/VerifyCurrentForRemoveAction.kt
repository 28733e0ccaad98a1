/*
 * Carries the profile whose current PIN must be verified before that PIN is removed.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

internal data class VerifyCurrentForRemoveAction(
  override val profile: UserProfile
) : ProfilePinAction {
  override fun toString(): String {
    return "VerifyCurrentForRemove(profile=" + profile + ")"
  }
}
