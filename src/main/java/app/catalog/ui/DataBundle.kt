package app.catalog.ui

import com.alsario.tvv3.domain.model.AuthState
import com.alsario.tvv3.domain.model.LibrarySourceMode

/**
 * Composite data shape emitted by the combined library sources — holds the
 * per-source signals that drive the Library state. Kept a data class so the
 * named-field accessors keep the update code readable.
 */
internal data class DataBundle(
    val sourceMode: LibrarySourceMode,
    val isSyncing: Boolean,
    val items: List<MetaPreview>,
    val listTabs: List<LibraryListTab>,
    val persistedSortKey: String?,
    val authState: AuthState,
)
