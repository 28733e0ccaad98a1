package app.collections

/** List look-ups that give null instead of throwing; they hand on to Kotlin's own. */
object CollectionUtils {
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
