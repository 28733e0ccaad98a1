/*
 * Stands in for io.github.peerless2012.ass.media.parser.AssSubtitleParserFactory (the ass-media
 * library, not served here: a plain stand-in). Without libass, ASS/SSA and every other text format
 * go to Media3's own DefaultSubtitleParserFactory, so subtitles still parse into plain cues.
 */
package app.parser

import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser
import app.subtitle.SubtitleSettings

@UnstableApi
class SubtitleParserFactory(val settings: SubtitleSettings) : SubtitleParser.Factory {
    private val fallback = DefaultSubtitleParserFactory()

    override fun supportsFormat(format: Format): Boolean = fallback.supportsFormat(format)

    override fun getCueReplacementBehavior(format: Format): Int = fallback.getCueReplacementBehavior(format)

    override fun create(format: Format): SubtitleParser = fallback.create(format)
}
