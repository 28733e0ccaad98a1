/*
 * The catalog a home catalog header names (its type, id and name): the addon catalog descriptor.
 */
package app.home

typealias ItemContent = com.alsario.tvv3.domain.model.CatalogDescriptor
