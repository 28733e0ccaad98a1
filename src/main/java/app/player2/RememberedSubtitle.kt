/*
 * The player listener's names for two subtitle records that exist under other names: the
 * remembered choice bound to its stream (ExplicitSubtitleSelectionForEngineSwitch) and the
 * choice of an internal ExoPlayer track (InternalTrackKey).
 */
package app.player2

typealias RememberedSubtitle = ExplicitSubtitleSelectionForEngineSwitch

typealias ExoSubtitleSelection = InternalTrackKey
