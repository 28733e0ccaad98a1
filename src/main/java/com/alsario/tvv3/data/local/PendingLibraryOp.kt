/*
 * One queued library add or remove, keyed by id and type.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.SavedLibraryItem

data class PendingLibraryOp(
    val id: String,
    val type: String,
    val isAdd: Boolean,
    val item: SavedLibraryItem?,
)
