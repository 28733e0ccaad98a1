/*
 * Handed to ProfileManager by the DI graph; the profile-scoped store names themselves are built by
 * DataStoreProvider. Nothing calls a member on it yet.
 */
package app.profile

class ProfileKeyGenerator
