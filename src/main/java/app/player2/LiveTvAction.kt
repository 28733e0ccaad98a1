/*
 * Base of the player's actions (channel switch, episode choice, track, subtitle and audio
 * settings); PlayerViewModel.onEvent takes one and hands it to its controller. Each is also a
 * SessionItem, the event type PlayerViewModel2.handlePlayerEvent dispatches.
 */
package app.player2

abstract class LiveTvAction : SessionItem()
