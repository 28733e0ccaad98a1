/*
 * The catalog source under the name the DI graph's view-model factories cast to; it is
 * app.catalog.CatalogRepository.
 */
package repository

typealias CatalogRepository = app.catalog.CatalogRepository
