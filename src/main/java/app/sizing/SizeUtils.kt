package app.sizing

/** Packs a width and a height into one Long (width bits high, height bits low), as Compose's Size does. */
object SizeUtils {
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
