/*
 * Handed to ProfileManager by the DI graph; the profile-scoped store names themselves are built by
 * DataStoreProvider. The graph hands the same object to sign-out as the adult unlock session:
 * unlocked says whether the adult PIN was entered in this session (start and sign-out reset it).
 */
package app.profile

import kotlinx.coroutines.flow.MutableStateFlow

class ProfileKeyGenerator {
    val unlocked = MutableStateFlow(false)
}
