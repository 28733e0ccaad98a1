/*
 * How a collection folder shows its catalogs: as the home layout does, as rows, or as a tabbed
 * grid.
 */
package com.alsario.tvv3.domain.model

enum class FolderViewMode {
    FOLLOW_LAYOUT,
    ROWS,
    TABBED_GRID
}
