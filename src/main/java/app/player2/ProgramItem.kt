/*
 * Immutable record of one program's title, schedule strings, category, live flag and progress.
 */
package app.player2

data class ProgramItem(
    val id: String,
    val title: String,
    val description: String?,
    val startTime: String,
    val endTime: String,
    val category: String?,
    val isLive: Boolean,
    val progress: Float,
)
