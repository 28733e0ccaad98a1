/*
 * Carries the profile whose current value is verified before removal.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

data class VerifyCurrentForRemove(override val profile: UserProfile) : ProfileSource
