package app.detail

/** The pending episode selection was applied by the screen. */
object SelectionConsumed : DetailEvent()

/** The pending video was handed to the player by the screen. */
object VideoConsumed : DetailEvent()
