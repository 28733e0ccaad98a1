/*
 * How far a stream source (an addon) got answering the player's stream lookup.
 */
package app.chips

enum class ChipStatus {
    LOADING,
    SUCCESS,
    ERROR,
}
