/*
 * A selection event carrying one video; equality and hash depend only on that video, and toString
 * prints it under the OnMarkPreviousEpisodesWatched label.
 */
package app.detail

import com.alsario.tvv3.domain.model.Video

class MarkPreviousEpisodesWatched(
    val video: Video,
) : CollectionsEditorState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkPreviousEpisodesWatched) return false
        if (video != other.video) return false
        return true
    }

    override fun hashCode(): Int {
        return video.hashCode()
    }

    override fun toString(): String {
        return "OnMarkPreviousEpisodesWatched(video=$video)"
    }
}
