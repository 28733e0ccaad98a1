/*
 * One programme of a live channel's guide as the live TV screens show it: its id, title,
 * description, start and end as the backend sent them, category, whether it is airing at the
 * reference time, and how far it has played (0 to 1).
 */
package app.player2

data class EpgProgram(
    val id: String,
    val title: String,
    val description: String?,
    val startTime: String,
    val endTime: String,
    val category: String?,
    val isCurrent: Boolean,
    val watchProgress: Float,
)
