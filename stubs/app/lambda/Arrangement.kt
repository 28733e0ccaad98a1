/*
 * Stands in for androidx.compose.foundation.layout.Arrangement under the project name some
 * compiled callers import from app.lambda: the library's Top (top, Top), Start, SpaceBetween and spacedBy
 * (through a0.i_2).
 */
package app.lambda

object Arrangement {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = a0.i_2.c
    @JvmField val Top: androidx.compose.foundation.layout.Arrangement.Vertical = a0.i_2.c
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = a0.i_2.a
    @JvmField val spaceBetween: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = a0.i_2.f
    @JvmStatic fun spacedBy(space: Number): a0.g_2 = a0.i_2.g(space)
}
