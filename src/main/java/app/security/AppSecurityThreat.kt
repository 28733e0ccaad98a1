/*
 * Holds one detected threat: a fixed code plus localized title and message.
 */
package app.security

internal data class AppSecurityThreat(
    val code: String,
    val title: String,
    val message: String,
)
