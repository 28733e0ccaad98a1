package com.selvemex.tv.presentation.update

/**
 * Where the in-app update download stands, as MainViewModel records it in MainUiState and
 * UpdateDialog shows it.
 */
enum class UpdateDownloadPhase {
    IDLE,
    PREPARING,
    DOWNLOADING,
    STALLED,
    INSTALLING,
    AWAITING_CONFIRMATION,
    FAILED,
    ;

    companion object {
        /** DownloadProgressPoller's name for [INSTALLING] (the installer is being opened). */
        @JvmField
        val OPENING_INSTALLER = INSTALLING

        /** DownloadProgressPoller's name for [AWAITING_CONFIRMATION]. */
        @JvmField
        val WAITING_FOR_CONFIRMATION = AWAITING_CONFIRMATION
    }
}
