/*
 * Stands in for the ass subtitles library's (io.github.peerless2012, not served here) track
 * source under the name CodecUtils imports from app.subtitle: a plain holder that a composition
 * creates once and remembers.
 */
package app.subtitle

class SubtitleSource
