/*
 * A track option of the player's track lists, keyed by a string: NoneKey (no track) or TrackKey (one
 * track). ActionCallback's kind 12 hands a chosen option on as -1 or the track's id.
 */
package app.player2

abstract class CacheKey {
    abstract fun getKey(): String
}
