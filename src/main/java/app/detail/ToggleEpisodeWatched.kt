/*
 * Event that carries a single Video. equals and hashCode depend only on that video, so two events
 * for equal videos are equal, and toString prints it under the OnToggleEpisodeWatched label.
 */
package app.detail

import com.alsario.tvv3.domain.model.Video

class ToggleEpisodeWatched(@JvmField val video: Video) : DetailEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleEpisodeWatched) return false

        if (video != other.video) return false

        return true
    }

    override fun hashCode(): Int {
        val result = video.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnToggleEpisodeWatched(video=$video)"
    }
}
