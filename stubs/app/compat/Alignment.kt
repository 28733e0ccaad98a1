/*
 * Stands in for androidx.compose.ui.Alignment.Companion under the project name some compiled
 * callers import from app.compat (and app.modifier): the library's Start, CenterVertically and
 * Center, held as p1.c_2 holds them.
 */
package app.compat

object Alignment {
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = p1.c_2.p
    @JvmField val center: p1.j = p1.c_2.j
}
