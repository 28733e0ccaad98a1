/*
 * Carries the profile whose PIN is to be set, together with its current PIN, which may be null.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

internal data class SetProfileAction(
  override val profile: UserProfile,
  val currentPin: String?
) : ProfilePinAction {
  override fun toString(): String {
    return "Set(profile=" + profile + ", currentPin=" + currentPin + ")"
  }
}
