/*
 * The v3 player's UI state under the package its screen lambdas import; the class is
 * app.player2.PlayerUiState, which PlayerViewModel2 seeds and publishes.
 */
package player

typealias PlayerUiState = app.player2.PlayerUiState
