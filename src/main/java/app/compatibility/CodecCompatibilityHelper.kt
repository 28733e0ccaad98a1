package app.compatibility

import android.content.Context

/**
 * The player's codec-compatibility helper, one per application (DependencyProvider id 38, and
 * core/media/CodecCompatibilityHelper_Factory). The context it is built from is not kept; the
 * player reads the device's decoders when it needs them.
 */
class CodecCompatibilityHelper(@Suppress("UNUSED_PARAMETER") context: Context? = null)
