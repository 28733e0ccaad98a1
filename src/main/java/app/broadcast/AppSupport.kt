/*
 * Small app-wide checks the screens share.
 */
package app.broadcast

import com.alsario.tvv3.domain.model.ContentType

object AppSupport {
    /** True when the type string folds to a known content kind (movie, series, channel, tv). */
    fun isKnownContentType(type: String): Boolean = ContentType.fromString(type) != ContentType.UNKNOWN
}
