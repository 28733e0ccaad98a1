/*
 * The catalog source under the name the catalog screen's view model imports; it is
 * app.catalog.CatalogRepository.
 */
package app.repository

typealias CatalogRepository = app.catalog.CatalogRepository
