/*
 * Phase of the secure session the session manager publishes in SecureSessionUiState: Idle before
 * any policy run, Connecting/Authenticating while a session is set up, Ready once usable, Failed
 * when setup failed, and the Dropped phases after the session ended (by the server, by
 * inactivity, or because the app went to the background).
 */
package app.player

enum class SessionPhase {
    Idle,
    Connecting,
    Authenticating,
    Ready,
    Failed,
    Dropped,
    DroppedInactivity,
    DroppedBackground,
}
