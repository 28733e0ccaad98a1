/*
 * One stream source shown as a chip in the player's source row, with how its lookup went.
 */
package app.chips

data class SourceChip(
    val name: String,
    val status: ChipStatus,
)
