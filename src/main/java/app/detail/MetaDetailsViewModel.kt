/*
 * The detail view model of package detail under the name the TMDB detail loaders give it.
 */
package app.detail

typealias MetaDetailsViewModel = detail.DetailViewModel
