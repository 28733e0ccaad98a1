/*
 * The video scale modes the player cycles through (VideoScaling.nextMode walks them in this
 * order) and applies to the PlayerView: the original size, fit to the view's aspect, two zooms and
 * two one-axis stretches. labelKey is the key a caller's label lookup turns into display text.
 */
package app.player2

enum class ScaleMode {
    ORIGINAL,
    FIT,
    ZOOM_115,
    ZOOM_133,
    STRETCH_133,
    STRETCH_1333;

    val labelKey: String get() = name
}
