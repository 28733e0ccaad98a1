/*
 * An installed content source (addon manifest): identity, look, the types and catalogs it offers,
 * its resources and its transport URL.
 */
package com.alsario.tvv3.domain.model

data class Addon(
    val id: String,
    val name: String,
    val logo: String? = null,
    val version: String,
    val description: String? = null,
    val background: String? = null,
    val types: List<ContentType> = emptyList(),
    val catalogs: List<CatalogDescriptor> = emptyList(),
    val resources: List<AddonResource> = emptyList(),
    val transportUrl: String
) {
    val baseUrl: String get() = transportUrl

    /** The name the addon is shown under. */
    val displayName: String get() = name
}
