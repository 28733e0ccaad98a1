package app.format

/** The text form of a value (String.valueOf, as compiled string conversion calls it). */
object TextHelper {
    @JvmStatic
    fun convert(value: Any?): String = value.toString()
}
