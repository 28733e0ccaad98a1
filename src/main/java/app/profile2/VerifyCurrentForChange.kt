/*
 * Carries the profile whose current value is verified before a change.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

data class VerifyCurrentForChange(override val profile: UserProfile) : ProfileSource
