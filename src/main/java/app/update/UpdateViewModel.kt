package app.update

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.InjectionHelper
import app.version.normalizeVersion
import app.version.parseVersionParts
import com.selvemex.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Holds the state of an already-downloaded update APK. On creation it checks any stored download
 * and restores it into uiState only if it is newer than the running version and passes both
 * integrity and signature checks; otherwise the file and the stored metadata are removed. Install
 * requests reach the UI as File events.
 */
internal class UpdateViewModel(
    private val context: Context,
    private val updateRepository: UpdateChecker,
    private val updatePreferences: UpdateRepository,
    private val apkDownloader: ApiClientHolder,
) : ViewModel() {

    /**
     * Single source of UI state; every change goes through state.update, so concurrent coroutines
     * never overwrite each other's fields.
     */
    val _state = MutableStateFlow(UpdateUiState())
    private val state get() = _state
    val uiState: StateFlow<UpdateUiState> = state.asStateFlow()

    /**
     * Buffered, so trySend in checkDownloadedFile does not fail while no collector is active;
     * receiveAsFlow hands each File to exactly one collector.
     */
    private val events = Channel<File>(Channel.BUFFERED)
    val eventFlow: Flow<File> = events.receiveAsFlow()
    private var busy = false
    /**
     * One coroutine, in order. downloadUpdate(false) restores the path without requesting
     * install, and notifyInstallIntent acts only if downloadedApkPath is already set when it reads
     * state.
     */
    init {
        viewModelScope.launch {
            downloadUpdate(false)
            notifyInstallIntent()
        }
    }

    /**
     * Discards the stored download when its tag differs from tag. The comparison is exact, so
     * "v2.7.18" and "2.7.18" count as different.
     */
    private suspend fun handleUpdateInfo(tag: String) {
        updatePreferences.downloadedApk.first()?.let { meta ->
            if (meta.versionTag != tag) resetDownload(meta)
        }
    }

    private suspend fun downloadUpdate(manual: Boolean) {
        // With no stored download there is nothing to verify or delete.
        val meta = updatePreferences.downloadedApk.first() ?: return

        // For example, "v2.7.17" becomes "2.7.17", equals the running version and skips this
        // block, so the already-installed APK is deleted at the end. A blank tag always enters the
        // block.
        val downloadedVersion = meta.versionTag.trim().trimStart('v', 'V')
        val currentVersion = "2.7.17".trim().trimStart('v', 'V')
        if (downloadedVersion.isBlank() || !downloadedVersion.equals(currentVersion, ignoreCase = true)) {
            val versionCode = meta.versionCode
            // A stored versionCode takes precedence over the tag: 2718 is newer, and 2717 or lower
            // is not.
            val notNewer = if (versionCode != null) {
                versionCode <= 2717
            } else {
                // Compare numeric parts first, fall back to the normalized version strings
                val newer = run {
                    val parts = parseVersionParts(meta.versionTag)
                    val currentParts = parseVersionParts("2.7.17")
                    if (parts != null && currentParts != null) {
                        // The shorter list is padded with zeros. For example, [2,7,17,1] against
                        // [2,7,17] differs at index 3 with 1 > 0, so it is newer; [2,8] against
                        // [2,7,17] is newer at index 1.
                        val count = maxOf(parts.size, currentParts.size)
                        for (index in 0 until count) {
                            val part = parts.getOrElse(index) { 0 }
                            val currentPart = currentParts.getOrElse(index) { 0 }
                            if (part != currentPart) return@run part > currentPart
                        }
                        // All parts equal means not newer.
                        false
                    } else {
                        val normalized = normalizeVersion(meta.versionTag)
                        val normalizedCurrent = normalizeVersion("2.7.17")
                        // In the fallback, any non-blank normalized string that differs from the
                        // current one counts as newer, whatever its order.
                        !(normalized.isBlank() || normalizedCurrent.isBlank() || normalized == normalizedCurrent)
                    }
                }
                !newer
            }
            if (!notNewer) {
                val target = File(meta.path)
                // Runs on IO because hashing reads the whole file and the package manager parses
                // the archive. The && means the signature is checked only after integrity passes.
                val verified = withContext(Dispatchers.IO) {
                    verifyIntegrity(meta.publicUrl, target, meta.sha256, meta.size) == null &&
                        verifySignature(target, true) == null
                }
                if (verified) {
                    state.update {
                        it.copy(
                            downloadedApkPath = target.absolutePath,
                            installRequested = if (manual) true else it.installRequested,
                            downloadError = null
                        )
                    }
                    return
                }
                // A failed check removes both the file and the stored metadata, so the next start
                // does not retry the same file.
                runCatching { target.delete() }
                updatePreferences.clear()
                return
            }
        }

        // Reached when the stored download matches the running version or is not newer.
        runCatching { File(meta.path).delete() }
        updatePreferences.clear()
    }

    private suspend fun notifyInstallIntent() {
        val pending = updatePreferences.installPending.first()
        // All three conditions are required: a pending flag saved by checkDownloadedFile, a path
        // already restored into state, and install permission.
        if (!pending || state.value.downloadedApkPath == null || !InjectionHelper.canRequestInstall(context)) {
            return
        }
        state.update { it.copy(installRequested = true) }
        // Permission is now granted, so this takes the branch that emits the file.
        checkDownloadedFile()
    }

    /** Returns an error message when the APK is not signed like the installed app, else null. */
    @Suppress("DEPRECATION")
    private fun verifySignature(apkFile: File, enabled: Boolean): String? {
        // Passing false skips the check entirely.
        if (!enabled) return null
        // API P and later read signing certificates; older versions use the deprecated
        // GET_SIGNATURES, hence the suppression. Any exception becomes null and fails the check.
        val installed = runCatching {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            }
            packageInfo?.let { signingIdentityOf(it) }
        }.getOrNull()
        if (installed != null) {
            val archive = runCatching {
                val archiveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, PackageManager.GET_SIGNING_CERTIFICATES)
                } else {
                    context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, PackageManager.GET_SIGNATURES)
                }
                archiveInfo?.let { signingIdentityOf(it) }
            }.getOrNull()
            if (archive != null) {
                val packageName = installed.packageName
                val digests = installed.signatureDigests
                // A match needs a non-blank package name, non-empty digests, and equal package
                // name and digests on both sides.
                if (!packageName.isBlank() && !digests.isEmpty() &&
                    archive.packageName == packageName && archive.signatureDigests == digests
                ) {
                    return null
                }
            }
        }
        // Reached whenever either identity is missing or they differ.
        return context.getString(R.string.update_integrity_failed)
    }

    /** Returns an error message when the download fails the transport, size or hash checks, else null. */
    private fun verifyIntegrity(url: String, file: File, sha256: String?, size: Long?): String? {
        // A non-HTTPS URL is accepted only when a well-formed hash is present.
        val isHttps = url.startsWith("https://", ignoreCase = true)
        // A hash that is not 64 hex characters is treated as absent, so an HTTPS download with a
        // malformed hash gets only the size check.
        val expectedHash = sha256?.takeIf { hash ->
            hash.length == 64 && hash.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }
        }
        if (!isHttps && expectedHash == null) {
            return context.getString(R.string.update_integrity_failed)
        }
        // A null or non-positive size skips the length check.
        if (size != null && size > 0L && file.length() != size) {
            return context.getString(R.string.update_integrity_failed)
        }
        if (expectedHash != null) {
            val actualHash = sha256Of(file)
            // A read failure yields null and fails the check. Case is ignored, so uppercase hashes
            // match the lowercase output.
            if (actualHash == null || !actualHash.equals(expectedHash, ignoreCase = true)) {
                return context.getString(R.string.update_integrity_failed)
            }
        }
        return null
    }

    /**
     * Streams the file in 8 KB chunks instead of loading it whole.
     */
    private fun sha256Of(file: File): String? = runCatching {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { stream ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 at end of stream.
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Two lowercase hex characters per byte, giving 64 characters for SHA-256.
        digest.digest().joinToString("") { "%02x".format(it) }
    }.getOrNull()

    private suspend fun resetDownload(meta: DownloadedApk) {
        runCatching { File(meta.path).delete() }
        updatePreferences.clear()
        state.update {
            // The path is cleared only if it points at the discarded file; any other path stays.
            if (it.downloadedApkPath == meta.path) it.copy(downloadedApkPath = null) else it
        }
    }

    /**
     * Has three outcomes: the file is missing, install is permitted, or permission is still
     * needed.
     */
    fun checkDownloadedFile() {
        val path = state.value.downloadedApkPath ?: return
        val file = File(path)
        when {
            !file.exists() -> {
                // The clear runs asynchronously, while the state change below applies immediately.
                viewModelScope.launch { updatePreferences.clear() }
                state.update {
                    it.copy(
                        downloadedApkPath = null,
                        downloadError = context.getString(R.string.update_downloaded_file_missing)
                    )
                }
            }
            InjectionHelper.canRequestInstall(context) -> {
                // Clearing the preferences also drops the pending flag, so notifyInstallIntent
                // does not fire again.
                viewModelScope.launch { updatePreferences.clear() }
                state.update { it.copy(permissionNeeded = false, downloadError = null) }
                events.trySend(file)
            }
            else -> {
                // Records the pending install so notifyInstallIntent can retry when the view model
                // is next created.
                viewModelScope.launch { updatePreferences.setInstallPending(true) }
                state.update { it.copy(permissionNeeded = true) }
            }
        }
    }

}
