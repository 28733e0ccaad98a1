/*
 * A user collection shown on home: its title, its folders (each drawing from addon catalogs) and
 * how it is laid out.
 */
package com.alsario.tvv3.domain.model

data class Collection(
    val id: String,
    val title: String,
    val folders: List<CollectionFolder> = emptyList(),
    val pinToTop: Boolean = false,
    val showAllTab: Boolean = true,
    val viewMode: FolderViewMode = FolderViewMode.FOLLOW_LAYOUT,
    val backdropImageUrl: String? = null,
    val focusGlowEnabled: Boolean = true
)
