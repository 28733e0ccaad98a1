package strings

/** Joins the parts of a message, e.g. "Network error (", code, ")". */
object ComposeNodeHelper {
    @JvmStatic
    fun concat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
