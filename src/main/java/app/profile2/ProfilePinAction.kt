/*
 * A PIN step on one profile: set, unlock, or verify the current PIN before a change or removal.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

internal interface ProfilePinAction : ProfileProvider {
    override val profile: UserProfile
}
