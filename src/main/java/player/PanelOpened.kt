/*
 * The player action sent once a side panel opened over the player (the controls are hidden
 * first); PlayerViewModel.onEvent hands it to the controller.
 */
package player

import app.player2.LiveTvAction

object PanelOpened : LiveTvAction()
