/*
 * The poster card styles the source-form screens name: the default is the shared
 * PosterCardStyleDefaults style (126 by 189, corner radius 8).
 */
package components

import app.catalog3.PosterCardStyle
import app.catalog3.PosterCardStyleDefaults

object PosterCardStyles {
    val Default: PosterCardStyle get() = PosterCardStyleDefaults.defaultStyle
}
