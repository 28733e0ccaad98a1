/*
 * The audio or subtitle track the user picked in the v3 player (PlayerViewModel2.audioSelection,
 * subtitleSelection). Nothing reads more than the reference yet.
 */
package app.player2

class TrackSelectionState
