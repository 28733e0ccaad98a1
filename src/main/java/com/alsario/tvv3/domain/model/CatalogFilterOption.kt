/*
 * One filter value of a catalog (for example a genre) with how many items it matches.
 */
package com.alsario.tvv3.domain.model

data class CatalogFilterOption(
    val key: String,
    val name: String,
    val count: Int = 0
)
