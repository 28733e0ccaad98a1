/*
 * Immutable snapshot of session phase and flags the manager publishes.
 */
package app.player

data class SecureSessionUiState(
    val phase: SessionPhase = SessionPhase.Idle,
    val enforced: Boolean = false,
    val everReady: Boolean = false,
    val consentDenied: Boolean = false,
)
