/*
 * Helpers that find a profile by id in a list and take the first match.
 */
package app.sync

import com.alsario.tvv3.domain.model.UserProfile

object ProfileLookupFunction {
    suspend fun readFrom(source: n4.c_2, flag: Boolean): Any? {
        return n4.c_2.a(source)
    }

    fun playbackPrefsFor(profileId: Int, profiles: List<UserProfile>) =
        profiles.firstOrNull { it.id == profileId }?.playbackPrefs

    fun isKidsProfile(profileId: Int, profiles: List<UserProfile>): Boolean {
        // A missing profile yields false rather than null.
        return profiles.firstOrNull { it.id == profileId }?.isKids == true
    }
}
