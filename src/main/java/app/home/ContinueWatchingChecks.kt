package app.home

import com.alsario.tvv3.domain.model.WatchProgress

// No-op: only the arguments are checked.
internal fun checkSnapshot(
    snapshot: ContinueWatchingSettingsSnapshot
) {
}

// No-op: only the arguments are checked.
internal fun checkNextUpCandidate(
    progress: WatchProgress,
    type: String,
    candidateId: String,
    outcome: String
) {
}
