/*
 * Draws loading blocks through y1.d_2.a0, using the size in drawScope.c() and the position in
 * progress. Variant 0 draws three rows of seven blocks, and only the middle row slides sideways.
 * Any other variant draws a five-by-seven grid that slides upward. Blocks outside the area plus a
 * margin are skipped.
 */
package app.catalog3

class LoadingDotsDrawer(
    private val colorA: Long,
    private val colorB: Long,
    private val progress: s.c0_2,
    private val variant: Int,
) : (y1.d_2) -> Unit {
    override fun invoke(drawScope: y1.d_2) {
        when (variant) {
            0 -> {
                // The high 32 bits of c() hold the width's float bits, and the low 32 bits hold
                // the height's.
                val width = Float.fromBits((drawScope.c() shr 32).toInt())
                val height = Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())
                val padding = height * 0.04f
                // Four paddings: one above, one below and two between the three rows.
                val availH = height - padding * 4
                val rowH = availH / 3
                val dotW = width / 5.5f
                val dotH = rowH * 0.85f
                // Example: width 550 and height 300 give padding 12, rowH 84, dotW 100 and speed
                // 13.75. The first block sits at x 27.5 and the seventh at 710, which is past
                // width plus dotW (650), so the seventh is skipped.
                val speed = width / 40f
                var row = 0
                while (row < 3) {
                    val rowY = padding + row * (rowH + padding)
                    // The middle row shifts left by two block widths per unit of progress.
                    // progress must hold a Number, or the cast fails.
                    val scroll = if (row == 1) -(progress.value as Number).toFloat() * dotW * 2 else 0f
                    var i = 0
                    while (i < 7) {
                        val x = speed * 2 + i * (dotW + speed) + scroll
                        if (x + dotW > -dotW && x < width + dotW) {
                            val c = if (row == 1) colorA else colorB
                            val cy = rowY + (rowH - dotH) / 2f
                            // Offsets, sizes and radii are two floats packed into one long.
                            val topLeft = (x.toRawBits().toLong() shl 32) or (cy.toRawBits().toLong() and 0xFFFFFFFFL)
                            val size = (dotW.toRawBits().toLong() shl 32) or (dotH.toRawBits().toLong() and 0xFFFFFFFFL)
                            val corner = 0.02f * height
                            val radius = (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xFFFFFFFFL)
                            y1.d_2.a0(drawScope, c, topLeft, size, radius, null, 240)
                        }
                        i++
                    }
                    row++
                }
            }
            else -> {
                val width = Float.fromBits((drawScope.c() shr 32).toInt())
                val height = Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())
                val gap = width * 0.025f
                val colW = (width - gap * 6) / 5
                val dotH = colW * 1.4f
                // Example: width 400 gives gap 10, colW 68 and dotH 95.2. At progress 1 the scroll
                // is 142.8, so row 0 ends at y -37.6 and is skipped.
                val scroll = (progress.value as Number).toFloat() * dotH * 1.5f
                var row = 0
                while (row < 7) {
                    var col = 0
                    while (col < 5) {
                        val x = gap + col * (colW + gap)
                        val y = gap + row * (dotH + gap) - scroll
                        if (y + dotH > 0 && y < height) {
                            // Rows 0, 1, 3, 4 and 6 use colorA, and rows 2 and 5 use colorB.
                            val c = if (row % 3 < 2) colorA else colorB
                            val topLeft = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                            val size = (colW.toRawBits().toLong() shl 32) or (dotH.toRawBits().toLong() and 0xFFFFFFFFL)
                            val corner = 0.015f * height
                            val radius = (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xFFFFFFFFL)
                            y1.d_2.a0(drawScope, c, topLeft, size, radius, null, 240)
                        }
                        col++
                    }
                    row++
                }
            }
        }
    }
}
