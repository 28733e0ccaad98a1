/*
 * Stands in for androidx.media3.exoplayer.mediacodec.MediaCodecInfo under its shortened name: the
 * library's own type (the first field of a MediaCodecAdapter configuration: codec info, media
 * format, format, surface, crypto, loudness controller).
 */
package G0

typealias o_2 = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
