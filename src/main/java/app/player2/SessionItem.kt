/*
 * Base of the events PlayerViewModel2.handlePlayerEvent takes: the stream choices handed to the
 * player (a source stream or an episode's stream) and, through LiveTvAction, the player's actions.
 */
package app.player2

abstract class SessionItem
