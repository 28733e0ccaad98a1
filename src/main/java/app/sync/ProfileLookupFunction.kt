/*
 * Helpers that find a profile by id in a list and take the first match, and the combine transform
 * of the profile flows.
 */
package app.sync

import com.alsario.tvv3.domain.model.UserProfile
import kotlin.coroutines.Continuation

object ProfileLookupFunction {
    suspend fun readFrom(source: n4.c_2, flag: Boolean): Any? {
        return n4.c_2.a(source)
    }

    fun playbackPrefsFor(profileId: Int, profiles: List<UserProfile>) =
        profiles.firstOrNull { it.id == profileId }?.playbackPrefs

    /**
     * The combine transforms over the profile flows, in the merged-lambda form (kind, arity,
     * continuation) the view models call. Kind 3 (app.settings2.ProfileViewModel's isSyncing) tells
     * whether the active profile syncs with the account: signed in, with a profile active. No other
     * kind is called.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    operator fun invoke(kind: Int, arity: Int, continuation: Continuation<*>?): Function3<Any?, Any?, Any?, Any?> {
        val transform: suspend (Any?, Any?) -> Any? = { signedIn, profile -> signedIn == true && profile != null }
        return transform as Function3<Any?, Any?, Any?, Any?>
    }

    fun isKidsProfile(profileId: Int, profiles: List<UserProfile>): Boolean {
        // A missing profile yields false rather than null.
        return profiles.firstOrNull { it.id == profileId }?.isKids == true
    }
}
