/*
 * Why the backend ended or refused a playback connection: the session was lost (AuthLost), the
 * account's connection slots are full (ConnectionLimit), the connection was revoked (Revoked) or
 * the account is suspended (Suspended); the cases live in auth.connection.
 */
package outcome

abstract class PlaybackOutcome
