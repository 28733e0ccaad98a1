/*
 * Paging state of one virtual catalog in AlsaRioCatalogs: the items matched so far, the next
 * backend page to read (1-based), whether the backend may hold more, and when the state was made
 * (states older than five minutes are replaced).
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioContentItemDto

class CatalogSyncState(
    val createdAt: Long = System.currentTimeMillis(),
) {
    var matched: List<AlsaRioContentItemDto> = emptyList()
    var page: Int = 1
    var active: Boolean = true
}
