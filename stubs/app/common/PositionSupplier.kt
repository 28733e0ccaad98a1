/*
 * Stands in for kotlin.jvm.functions.Function0 returning a Long (`() -> Long`), under the name the
 * player's renderer code gives it: the subtitle-delay supplier that SubtitleDelayRenderer reads on
 * every render call and ExtendedRenderersFactory hands on.
 */
package app.common

typealias PositionSupplier = () -> Long
