/*
 * A position packed into one Long (x in the high 32 bits, y in the low 32 bits, each as the
 * float's raw bits), as Compose packs an Offset.
 */
package app.units

@JvmInline
value class PackedPosition(val packed: Long) {
    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    val y: Float get() = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
