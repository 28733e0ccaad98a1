package app.math

/** Clamps a value into a range (Kotlin's coerceIn). */
object MathUtils {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
