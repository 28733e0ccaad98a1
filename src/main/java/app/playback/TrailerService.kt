/*
 * The trailer side of playback metadata, under the name its trailer-resolving callers give it.
 */
package app.playback

typealias TrailerService = PlaybackMetadataRepository
