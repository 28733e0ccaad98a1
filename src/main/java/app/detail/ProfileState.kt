package app.detail

/** The offline-detail view model's state: the detail screen's download flags. */
typealias ProfileState = DetailDownloadUiState
