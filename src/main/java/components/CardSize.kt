/*
 * A card's measures: its width (dp) and its aspect ratio (width over height).
 */
package components

data class CardSize(val width: Float, val aspectRatio: Float)
