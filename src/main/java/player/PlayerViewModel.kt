/*
 * The v3 player's view model under the package its screen lambdas import; the class is
 * app.player2.PlayerViewModel, which the DI graph builds.
 */
package player

typealias PlayerViewModel = app.player2.PlayerViewModel
