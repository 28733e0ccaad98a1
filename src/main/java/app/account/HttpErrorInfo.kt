/*
 * A playback HTTP error that was recognised and classified. The player keeps it as the cause shown
 * with a retry; nothing reads members from it.
 */
package app.account

class HttpErrorInfo
