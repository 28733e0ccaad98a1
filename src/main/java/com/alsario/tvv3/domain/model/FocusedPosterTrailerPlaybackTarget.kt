/*
 * Where a focused poster's trailer plays: the expanded card or the hero media.
 */
package com.alsario.tvv3.domain.model

enum class FocusedPosterTrailerPlaybackTarget {
    EXPANDED_CARD,
    HERO_MEDIA
}
