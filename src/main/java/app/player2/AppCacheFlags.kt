/*
 * The mpv video view under the name PlayerViewModel.setPlayer and DelayedPlayerAction use.
 */
package app.player2

typealias AppCacheFlags = MpvPlayer
