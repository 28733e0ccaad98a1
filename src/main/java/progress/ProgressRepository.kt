/*
 * Keeps the playback position of each offline download (by download id); update records one, a
 * null position clears it.
 */
package progress

interface ProgressRepository {
    suspend fun update(id: String, position: Long?)
}
