/*
 * Provides issue-report categories per home section and submits issue reports through ApiService.
 * loadSections caches the first successful category map behind a mutex and falls back to built-in
 * ReportReasons lists. sendIssueReport tags each request with device details and wraps the
 * server's reply in a Result.
 */
package app.account

import android.os.Build
import com.alsario.tvv3.alsario.AlsaRioCreateIssueReportRequestDto
import com.alsario.tvv3.alsario.AlsaRioIssueReportDto
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ContentRepository(
    private val api: ApiService
) {
    private val mutex = Mutex()
    /**
     * Stays null until a fetch succeeds; failed or unsuccessful fetches leave it null, so the next
     * call tries again.
     */
    private var cache: Map<String, List<IssueReportCategoryDto>>? = null

    suspend fun loadSections(section: HomeSection): List<IssueReportCategoryDto> {
        val cachedMap = mutex.withLock { cache }
        val resultMap = cachedMap ?: runCatching {
            val response = api.getIssueReportCategories()
            if (!response.isSuccessful) return@runCatching null
            response.body()
        }.getOrNull()?.also { loaded ->
            mutex.withLock { cache = loaded }
        } ?: return if (section == HomeSection.LIVE_TV) {
            ReportReasons.channelReportReasons
        } else {
            ReportReasons.streamReportReasons
        }
        // A missing key or an empty list both yield the built-in reasons: channel reasons for
        // LIVE_TV, stream reasons for every other section.
        return resultMap[section.key].orEmpty().ifEmpty {
            if (section == HomeSection.LIVE_TV) {
                ReportReasons.channelReportReasons
            } else {
                ReportReasons.streamReportReasons
            }
        }
    }

    suspend fun sendIssueReport(
        section: HomeSection,
        category: String,
        mediaContentId: Long?,
        episodeId: Long?
    ): Result<AlsaRioIssueReportDto> = runCatching {
        // Device summary of manufacturer, model, Android release and SDK level, joined with " | ".
        val context = listOf(
            Build.MANUFACTURER,
            Build.MODEL,
            "Android ${Build.VERSION.RELEASE}",
            "SDK ${Build.VERSION.SDK_INT}",
        ).joinToString(" | ")
        val request = AlsaRioCreateIssueReportRequestDto(
            section.key,
            category,
            mediaContentId,
            episodeId,
            null,
            "2.7.17 (2717)",
            context,
        )
        val response = api.createIssueReport(request)
        // Exceptions, non-2xx codes and a null body all become failures inside the returned Result
        // and are not thrown to the caller.
        if (!response.isSuccessful) error("HTTP ${response.code()}")
        response.body() ?: error("Empty response")
    }
}
