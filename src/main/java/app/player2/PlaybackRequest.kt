/*
 * The playback request the v3 player was handed (PlayerViewModel2.playbackRequest). Nothing reads
 * more than the reference yet.
 */
package app.player2

class PlaybackRequest
