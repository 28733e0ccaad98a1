/*
 * A seek the v3 player holds until the player is ready (PlayerViewModel2.pendingSeekRequest,
 * lastSeekRequest). Nothing reads more than the reference yet.
 */
package app.player2

class SeekRequest
