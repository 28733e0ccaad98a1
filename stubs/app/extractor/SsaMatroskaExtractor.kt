/*
 * Stands in for io.github.peerless2012.ass.media.extractor.AssMatroskaExtractor (the ass-media
 * library, not served here: a plain stand-in): Media3's MatroskaExtractor with the given subtitle
 * parser factory, so embedded subtitle tracks are parsed by it; nothing goes to libass.
 */
package app.extractor

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.text.SubtitleParser
import app.subtitle.SubtitleSettings

@UnstableApi
class SsaMatroskaExtractor(
    subtitleParserFactory: SubtitleParser.Factory,
    val settings: SubtitleSettings,
) : MatroskaExtractor(subtitleParserFactory)
