package app.text

/** Parses a text as a Long, null when it is not one (Kotlin's toLongOrNull). */
object DebugTrace {
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}
