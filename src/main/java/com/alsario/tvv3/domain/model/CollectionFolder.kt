/*
 * Holds a collection folder's tile look and the catalogs it draws from; only id and title lack
 * defaults, so a new folder is square, shows its title and has its focus GIF enabled.
 */
package com.alsario.tvv3.domain.model

data class CollectionFolder(
    val id: String,
    val title: String,
    val coverImageUrl: String? = null,
    val focusGifUrl: String? = null,
    val focusGifEnabled: Boolean = true,
    val coverEmoji: String? = null,
    val tileShape: PosterShape = PosterShape.SQUARE,
    val hideTitle: Boolean = false,
    val catalogSources: List<CollectionCatalogSource> = emptyList()
)
