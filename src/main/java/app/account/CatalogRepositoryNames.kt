/*
 * AlsaRioCatalogRepository goes by two more names: CatalogRepository (the class the DI graph
 * builds) and DefaultCatalogRepository (the catalog screen's category loader). CatalogResponse is
 * one catalog event as the repository emits it (CatalogEventNone, CatalogSuccess or ApiError).
 */
package app.account

typealias CatalogRepository = AlsaRioCatalogRepository

typealias DefaultCatalogRepository = AlsaRioCatalogRepository

typealias CatalogResponse = app.error.ApiErrorBase
