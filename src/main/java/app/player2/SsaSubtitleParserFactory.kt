/*
 * Wraps SubtitleParserFactory as a Media3 SubtitleParser.Factory and rewrites each incoming Format
 * before delegating. The rewrite makes a format whose codecs string is the SSA MIME type also
 * carry that type as sampleMimeType. All three factory methods pass the rewritten format, so
 * creation, cue replacement behaviour and support checks all see the same format.
 */
package app.player2

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.SubtitleParser
import app.parser.SubtitleParserFactory
import app.subtitle.SubtitleSettings

@UnstableApi
class SsaSubtitleParserFactory(
    settings: SubtitleSettings,
) : SubtitleParser.Factory {
    val delegate: SubtitleParserFactory = SubtitleParserFactory(settings)

    override fun create(format: Format): SubtitleParser {
        return delegate.create(format.withSsaMimeType())
    }

    override fun getCueReplacementBehavior(format: Format): Int {
        return delegate.getCueReplacementBehavior(format.withSsaMimeType())
    }

    override fun supportsFormat(format: Format): Boolean {
        return delegate.supportsFormat(format.withSsaMimeType())
    }

    companion object {
        @JvmStatic
        fun Format.withSsaMimeType(): Format {
            val isSsaCodec = codecs == MimeTypes.TEXT_SSA
            val hasSsaSampleMimeType = sampleMimeType == MimeTypes.TEXT_SSA
            // A format that already has the SSA sample type, or whose codecs string is not SSA, is
            // returned as is; only the mismatch case builds a copy.
            return if (isSsaCodec && !hasSsaSampleMimeType) {
                buildUpon()
                    .setSampleMimeType(MimeTypes.TEXT_SSA)
                    .build()
            } else {
                this
            }
        }
    }
}
