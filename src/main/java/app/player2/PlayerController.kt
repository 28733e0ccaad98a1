/*
 * The player screen's controller under the name the merged lambdas use: the player view model the
 * graph builds. attachView hands an mpv video view to it (SwitchLambda kind 1), the same as
 * setPlayer.
 */
package app.player2

typealias PlayerController = PlayerViewModel

fun PlayerViewModel.attachView(view: MpvPlayer) = setPlayer(view)
