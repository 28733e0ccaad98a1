/*
 * Describes a named resource and its supported types, with idPrefixes allowed to be null.
 */
package com.alsario.tvv3.domain.model

data class AddonResource(
    val name: String,
    val types: List<String>,
    val idPrefixes: List<String>?
)
