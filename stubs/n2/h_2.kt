/*
 * Stands in for androidx.compose.ui.layout.ContentScale.Companion under its shortened name: the
 * library's scales in its declaration order, Crop (a), Fit (b) and Inside (e) (FillHeight and
 * FillWidth come between, as c and d).
 */
package n2

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val c: ContentScale = ContentScale.FillHeight
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val e: ContentScale = ContentScale.Inside
}
