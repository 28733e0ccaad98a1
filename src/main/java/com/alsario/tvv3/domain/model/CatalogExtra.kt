/*
 * One extra parameter a catalog takes by name (search, genre, skip) and whether a request must
 * carry it: a catalog that requires search lists titles only for a query.
 */
package com.alsario.tvv3.domain.model

data class CatalogExtra(
    val name: String,
    val isRequired: Boolean = false,
)
