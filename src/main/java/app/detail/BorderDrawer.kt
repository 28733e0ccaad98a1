/*
 * Calls y1.d_2.a0 twice on the scope passed in, first with innerFill and a zero size argument,
 * then with outerStroke and a size whose high half is fillScale and whose low half comes from the
 * scope's c(). Both calls share strokeOffset.
 */
package app.detail

class BorderDrawer(
    @JvmField val innerFill: Long,
    @JvmField val strokeOffset: Long,
    @JvmField val outerStroke: Long,
    @JvmField val fillScale: Float
) : Function1<Any?, Any?> {

    override fun invoke(drawScope: Any?): Any? {
        val drawScopeBox = drawScope as y1.d_2
        y1.d_2.a0(drawScopeBox, innerFill, 0L, 0L, strokeOffset, null, 246)
        val height = Float.fromBits((drawScopeBox.c() and 0xffffffffL).toInt())
        // fillScale goes into the high 32 bits, the scope's low 32 bits stay in the low half.
        val packedSize = (fillScale.toRawBits().toLong() shl 32) or
            (height.toRawBits().toLong() and 0xffffffffL)
        y1.d_2.a0(drawScopeBox, outerStroke, 0L, packedSize, strokeOffset, null, 242)
        return Unit
    }
}
