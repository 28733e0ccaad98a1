/*
 * Stands in for androidx.compose.foundation.gestures.ScrollingLogic, an internal class of
 * foundation that the library never hands to outside code (the code reads it through the
 * shortened w.g_2 and w.c2_2 without naming its type): h is reverseIfNeeded(Float), e(Float)
 * toOffset, e(Long) reverseIfNeeded(Offset), g toFloat, c performScroll(scope, offset, source),
 * k the scroll scope it scrolls with. Plain: nothing outside foundation builds one.
 */
package w

interface ScrollingLogicRef {
    val k: Any?
    fun h(value: Float): Float
    fun e(value: Float): Long
    fun e(offset: Long): Long
    fun g(offset: Long): Float
    fun c(scope: Any?, offset: Long, source: Int): Long
}
