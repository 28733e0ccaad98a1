/*
 * app.media.TmdbImageUrls under the name the detail loader imports.
 */
package app.tmdb

typealias TmdbMetadataService = app.media.TmdbImageUrls
