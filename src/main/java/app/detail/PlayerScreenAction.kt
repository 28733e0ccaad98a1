/*
 * Actions of the player screen sent to PlayerScreenViewModel.onAction.
 */
package app.detail

sealed class PlayerScreenAction {
    /** Hides the overlay shown. */
    object DismissOverlay : PlayerScreenAction()

    companion object {
        @JvmField
        val dismissOverlay: PlayerScreenAction = DismissOverlay
    }
}
