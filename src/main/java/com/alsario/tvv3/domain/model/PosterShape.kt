/*
 * Aspect of a catalog tile: portrait poster, landscape (live channels) or square (folders).
 */
package com.alsario.tvv3.domain.model

enum class PosterShape {
    POSTER,
    LANDSCAPE,
    SQUARE
}
