/*
 * These reload by calling disconnect or connect, and they take no mutex themselves.
 */
package app.player

internal suspend fun SecureSessionManager.reloadByDisconnecting() {
    disconnect()
}

internal suspend fun SecureSessionManager.reloadByConnecting() {
    connect()
}
