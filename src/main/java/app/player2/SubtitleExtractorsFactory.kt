/*
 * Builds the default Media3 extractor list but swaps every MatroskaExtractor for an
 * SsaMatroskaExtractor that uses the given parser factory and settings. Other extractors, and the
 * order of the list, stay as the default factory produced them.
 */
package app.player2

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mkv.MatroskaExtractor
import app.extractor.SsaMatroskaExtractor
import app.subtitle.SubtitleSettings

@UnstableApi
class SubtitleExtractorsFactory(
    val extractors: DefaultExtractorsFactory,
    val subtitleParserFactory: SsaSubtitleParserFactory,
    val settings: SubtitleSettings,
) : ExtractorsFactory {
    override fun createExtractors(): Array<Extractor> {
        // A new SsaMatroskaExtractor is built on every call, so no instance is shared between
        // lists.
        return extractors.createExtractors().map { extractor ->
            if (extractor is MatroskaExtractor) SsaMatroskaExtractor(subtitleParserFactory, settings) else extractor
        }.toTypedArray()
    }
}
