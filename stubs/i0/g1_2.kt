/*
 * Stands in for foundation's size of an empty text field's default text (computeSizeForDefaultText,
 * internal to the library) under its shortened name: b(style, density, fontResolver) is the packed
 * size (width high, height low). Plain: no text is measured, so the size is 0 x 0.
 */
package i0

object g1_2 {
    @JvmStatic fun b(style: Any?, density: Any?, fontResolver: Any?): Long = 0L
}
