/*
 * Stands in for androidx.compose.ui.Alignment.Companion under the project name some compiled
 * callers import from app.ui.modifier: the library's TopStart, Start, Top and CenterHorizontally,
 * held as p1.c_2 holds them.
 */
package app.ui.modifier

object Alignments {
    @JvmField val topStart: p1.j = p1.c_2.f
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = p1.c_2.r
    @JvmField val top: androidx.compose.ui.Alignment.Vertical = p1.c_2.o
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = p1.c_2.s
}
