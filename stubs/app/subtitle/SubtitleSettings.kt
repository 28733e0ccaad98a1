/*
 * Stands in for io.github.peerless2012.ass.media.AssHandler under the second name the subtitle
 * factories take it as (the player hands the same OverlayHandler to both): the same stand-in.
 */
package app.subtitle

typealias SubtitleSettings = app.overlay.OverlayHandler
