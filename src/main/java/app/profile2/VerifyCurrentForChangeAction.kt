/*
 * Carries the profile whose current PIN must be verified before that PIN is changed.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

internal data class VerifyCurrentForChangeAction(
  override val profile: UserProfile
) : ProfilePinAction {
  override fun toString(): String {
    return "VerifyCurrentForChange(profile=" + profile + ")"
  }
}
