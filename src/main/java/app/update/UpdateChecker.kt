/*
 * Asks the version-check API whether a newer "tv" build exists, sending the fixed version code
 * 2717 and the device ABIs, and maps the reply to an AppUpdate. If the pinned call fails peer
 * verification, the same request is retried once through a lazily created unpinned service. Every
 * error, including a reply that configures no update, is returned as Result.failure rather than
 * thrown. A reply fetched without the pin never forces the update and is marked through the last
 * AppUpdate argument.
 */
package app.update

import android.os.Build
import app.account.AlsaRioApiService
import com.alsario.tvv3.alsario.AlsaRioVersionCheckDto
import app.coil.fetch.TaskDispatcher
import javax.net.ssl.SSLPeerUnverifiedException
import model.AppUpdate
import retrofit2.Retrofit

class UpdateChecker(
    private val alsaRioApi: AlsaRioApiService,
    val alsaRioRetrofit: Retrofit
) {

    /**
     * Created only when the first SSL peer failure happens, and cast to AlsaRioApiService at that
     * point.
     */
    private val unpinnedApi: Lazy<Any> = lazy(TaskDispatcher(7, this))

    suspend fun checkForUpdate(): Result<AppUpdate> {
        return try {
            val bundledVersionCode = 2717
            val abis = Build.SUPPORTED_ABIS.joinToString(",")
            var usedUnpinned = false
            val response = try {
                alsaRioApi.getVersionCheck(
                    appType = "tv",
                    currentVersionCode = bundledVersionCode,
                    abis = abis,
                )
            } catch (e: SSLPeerUnverifiedException) {
                // The pinned request failed peer verification; retry through the unpinned API.
                usedUnpinned = true
                (unpinnedApi.value as AlsaRioApiService).getVersionCheck(
                    appType = "tv",
                    currentVersionCode = bundledVersionCode,
                    abis = abis,
                )
            }
            if (!response.isSuccessful) {
                throw IllegalStateException("Update API error: ${response.code()}")
            }
            val dto = response.body() ?: throw IllegalStateException("Empty update response")
            Result.success(toUpdateInfo(dto, usedUnpinned))
        } catch (e: Throwable) {
            // Catches Throwable, so NoUpdateConfiguredException and HTTP or empty-body errors all
            // reach the caller as a failure.
            Result.failure(e)
        }
    }

    private fun toUpdateInfo(dto: AlsaRioVersionCheckDto, fallbackForceUpdate: Boolean): AppUpdate {
        // A blank download URL means there is no update, even if hasUpdate is true.
        val hasUpdate = dto.hasUpdate && !dto.downloadUrl.isNullOrBlank()
        if (!hasUpdate) throw NoUpdateConfiguredException("No app update configured")

        val latestVersion = dto.latestVersion.ifBlank { "0.0.0" }
        val downloadUrl = dto.downloadUrl.orEmpty()
        // Query and path are stripped, so "dl/tv.apk?t=1" gives "tv.apk", while a URL ending in
        // "/" falls back to the generated name.
        val assetName = downloadUrl
            .substringBefore('?')
            .substringAfterLast('/')
            .ifBlank { "alsario-tv-$latestVersion.apk" }

        return AppUpdate(
            latestVersion,
            latestVersion,
            dto.releaseNotes.orEmpty(),
            downloadUrl.takeIf { it.isNotBlank() },
            assetName,
            downloadUrl,
            dto.fileSize.takeIf { it > 0L },
            dto.fileHash.trim().takeIf { it.isNotBlank() },
            if (fallbackForceUpdate) {
                // Replies fetched through the unpinned path are never forced, whatever the server
                // asks for.
                false
            } else {
                dto.forceUpdate || requiresForceUpdate(dto.minRequiredVersion)
            },
            dto.latestVersionCode.takeIf { it > 0 },
            fallbackForceUpdate,
        )
    }

    private companion object {
        fun requiresForceUpdate(minRequiredVersion: String?): Boolean {
            val currentVersionCode = 2717
            val minVersion = minRequiredVersion?.trim().orEmpty()
            if (minVersion.isEmpty()) return false
            val minAsCode = minVersion.toIntOrNull()
            // A purely numeric minimum is compared with 2717, so "2800" forces the update and
            // "2717" does not.
            if (minAsCode != null) return currentVersionCode < minAsCode
            // Otherwise a dotted comparison against "2.7.17" is used: for "2.8", the first parts
            // match (2 = 2) and then 7 < 8 gives a negative result, which forces the update.
            return compareVersions("2.7.17", minVersion) < 0
        }

        fun compareVersions(current: String, min: String): Int {
            val c = current.split(".")
            val m = min.split(".")
            val maxLen = maxOf(c.size, m.size)
            for (i in 0 until maxLen) {
                // Only each part's leading digits count, so "17-beta" reads as 17 and missing or
                // non-numeric parts read as 0, which makes "2.7" equal to "2.7.0".
                val cv = c.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
                val mv = m.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
                if (cv != mv) return cv.compareTo(mv)
            }
            return 0
        }
    }
}
