/*
 * TmdbImageUrls under the name the detail screen's collection loader uses.
 */
package app.media

typealias TmdbMetadataService = TmdbImageUrls
