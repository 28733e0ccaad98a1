/*
 * The detail screen's sheet handlers: EpisodeClickHandler closes the open sheet (a company or
 * network section's dismiss, kinds 2, 3, 5 and 6; an episode row's, kind 4) by clearing its kind
 * and the values it was opened with; EpisodeSelectHandler marks one episode of the row as chosen
 * and EpisodeToggleHandler flips one episode's mark, both keyed by the episode's index in the row.
 */
package app.detail

import androidx.compose.runtime.snapshots.SnapshotStateMap

class EpisodeClickHandler(
    val kindState: b1.d1_2<EpisodeType?>,
    val idState: b1.d1_2<String?>,
    val tmdbIdState: b1.d1_2<Int?>,
    val previewIdState: b1.d1_2<String?>,
    val collectionIdState: b1.d1_2<String?>,
    val extraState: b1.d1_2<Int?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        DetailEvent.Refresh(kindState, extraState, idState, tmdbIdState, previewIdState, collectionIdState)
    }
}

class EpisodeSelectHandler(
    val chosen: SnapshotStateMap<Int, Any?>,
    val index: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        chosen[index] = true
    }
}

class EpisodeToggleHandler(
    val marks: SnapshotStateMap<Int, Boolean>,
    val index: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        marks[index] = marks[index] != true
    }
}
