/*
 * One catalog an addon offers: its type, id, name and paging support.
 */
package com.alsario.tvv3.domain.model

data class CatalogDescriptor(
    val type: ContentType,
    val apiType: String = type.toApiString(),
    val id: String,
    val name: String,
    val pageSize: Int? = null,
    val extra: Boolean = false,
    val supportsPaging: Boolean = false,
    val adult: Boolean = false
) {
    /**
     * The catalog's named extra parameters. The backend's catalogs (AddonManifestBuilder) carry
     * only the flag above, which marks paging and genre extras and never a required one, so none
     * is listed by name.
     */
    val extras: List<CatalogExtra> get() = emptyList()
}
