package com.selvemex.tv.presentation.components.common

/**
 * How SelveMexImage loads one kind of artwork: the pixel size Coil decodes to (so a 4K backdrop is
 * not decoded at full size for a 250 dp poster) and whether the image fades in.
 */
enum class SelveMexImagePreset(val widthPx: Int, val heightPx: Int, val crossfade: Boolean) {
    /** Portrait 2:3 cover art (detail poster, carousel cards, series hero poster). */
    Poster(500, 750, true),

    /** Landscape 16:9 art behind a screen's content. */
    Backdrop(1280, 720, true),

    /** Full-screen 16:9 hero art. */
    Hero(1920, 1080, true),

    /** 16:9 episode still in a list row. */
    Episode(480, 270, false),
}
