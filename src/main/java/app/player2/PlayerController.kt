/*
 * The player screen's controller under the name the merged lambdas use: the player view model the
 * graph builds. attachView hands it the mpv engine of a video view (SwitchLambda kind 1), as
 * setPlayer does with an engine handle.
 */
package app.player2

typealias PlayerController = PlayerViewModel

fun PlayerViewModel.attachView(view: MpvPlayer) = setPlayer(view.engine)
