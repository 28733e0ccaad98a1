/*
 * Base of the stream choices handed to the player (a source stream or an episode's stream);
 * PlayerViewModel2.handlePlayerEvent takes one.
 */
package app.player2

abstract class SessionItem
