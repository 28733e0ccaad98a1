/*
 * Holds catalog-screen helpers that settle which category row is selected and start loading an XUI
 * category row. It also has update helpers that write or clear a stored preference and check an
 * APK file against expected metadata. selectCategory only writes rowKey. loadCategory reads the
 * view model's loaded and loading sets so that one category is not fetched again.
 */
package app.catalog5

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.update.PendingApk
import app.update.UpdateRepository
import app.update.UpdateViewModel
import vc.AppUpdate
import java.io.File

internal fun selectCategory(
    options: List<CatalogCategoryOption>,
    catalogId: String,
    rowKey: MutableState<String>,
) {
    // Empty options leave rowKey untouched, and a key still among the options is kept as is.
    if (options.isEmpty()) return
    if (rowKey.value in options.map { it.key }) return

    // Fall back to the option keyed by catalogId, else to the first option
    rowKey.value = options.find { it.key == catalogId }?.key
        ?: options.first().key
}

internal fun loadCategory(
    option: CatalogCategoryOption?,
    filmViewModel: CatalogViewModel,
    catalogId: String,
) {
    // A null option or one without an XUI category loads nothing.
    val category = option?.xuiCategory ?: return
    val type = catalogId.mediaTypeOf()
    val cacheKey = type.categoryKey(category)
    val state = filmViewModel.uiState.value
    // Skips a row already loaded or in flight, so repeated calls add no second load once the first
    // is recorded.
    if (cacheKey in state.loadedRows || cacheKey in state.loadingRows) return

    val key = type.categoryKey(category)
    filmViewModel.viewModelScope.launch {
        filmViewModel.loadXuiCategoryRow(key, false, category, type)
    }
}

internal fun persistFilter(repo: UpdateRepository, font: MutablePreferences, value: String?) {
    // A null value clears the key instead of storing anything.
    if (value == null) font.remove(repo.key)
    else font[repo.key] = value
}

/**
 * Each check returns null on success, so any non-null result fails the file.
 */
internal fun checkInstalledFile(vm: UpdateViewModel, info: AppUpdate, apk: File): Boolean =
    apk.exists() &&
            vm.checkIntegrity(info.versionCode, apk, info.sha256, info.sizeBytes) == null &&
            vm.verifyInstalledSignature(apk, info.signerSha256) == null

internal fun checkDownloadedFile(apk: File, pending: PendingApk, vm: UpdateViewModel): Boolean {
    val sha256 = pending.sha256
    val sizeBytes = pending.sizeBytes
    if (!apk.exists()) return false
    // Size and hash are checked only when known; with both null, existence alone passes.
    if (sizeBytes != null && apk.length() != sizeBytes) return false
    if (sha256 != null) {
        val actual = vm.computeSha256(apk)
        // A null digest fails, and the comparison ignores hex letter case.
        return actual != null && actual.equals(sha256, ignoreCase = true)
    }
    return true
}
