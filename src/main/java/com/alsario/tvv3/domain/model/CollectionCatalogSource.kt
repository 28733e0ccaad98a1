/*
 * Identifies one addon catalog, by addon, type and id, that feeds a collection.
 */
package com.alsario.tvv3.domain.model

data class CollectionCatalogSource(
    val addonId: String,
    val type: String,
    val catalogId: String
)
