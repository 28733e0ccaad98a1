/*
 * Stands in for kotlin.collections.CollectionsKt's list builders (shortened name used by the code):
 * x is listOf(element), y listOf(vararg elements); j is a program helper (see its note).
 */
package w

import app.detail.toDownloadMetadata

object q_2 {
    @JvmStatic fun <T> x(element: T): List<T> = listOf(element)

    @JvmStatic fun <T> y(elements: Array<out T>): List<T> = listOf(*elements)

    /**
     * The downloads publisher's decode of a download request's custom data (code the shrinker lifted
     * into this class): the program's own reader of the JSON startDownload writes, or null for no data
     * or other bytes.
     */
    @JvmStatic internal fun j(data: ByteArray?): app.downloads.OfflineDownloadMetadata? = data?.toDownloadMetadata()
}
