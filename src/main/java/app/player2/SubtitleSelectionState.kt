/*
 * The subtitle selection the v3 player keeps while it reloads (PlayerViewModel2.subtitleSelectionState).
 * Nothing reads more than the reference yet.
 */
package app.player2

class SubtitleSelectionState
