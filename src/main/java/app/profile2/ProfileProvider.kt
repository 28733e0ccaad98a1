/*
 * Contract for anything that can supply a UserProfile through getProfile.
 */
package app.profile2

import com.alsario.tvv3.domain.model.UserProfile

interface ProfileProvider {
    val profile: UserProfile
}
