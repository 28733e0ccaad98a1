package app.player2

/** A reference whose current value is read at the moment of use. */
class PlaybackRef(@JvmField var value: Any?)
