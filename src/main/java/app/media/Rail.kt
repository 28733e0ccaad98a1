/*
 * One rail of a catalog page: the two kinds it joins (their enum names make its key, see
 * ItemMapper 25) and whether its items are loading (ItemMapper 26 marks it loading).
 */
package app.media

data class Rail(
    val left: Enum<*>,
    val right: Enum<*>,
    val isLoading: Boolean = false,
)
