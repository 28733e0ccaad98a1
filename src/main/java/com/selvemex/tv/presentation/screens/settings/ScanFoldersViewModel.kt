/*
 * Holds the folder-scan form and its outcome in one StateFlow that the screen observes. Each
 * setter copies the current state with a single field replaced. scan checks the root path and then
 * runs the ingest request on viewModelScope. It publishes either the result with its logs or a
 * message, and clears isScanning on every path that ends the request.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessageMapper
import app.i18n.StringProvider
import com.selvemex.tv.domain.repository.ContentRepository
import com.selvemex.tv.AppResources
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.data.remote.dto.ScanFolderRequestDto
import com.selvemex.tv.data.remote.dto.ScanFolderResultDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
public class ScanFoldersViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val errorHandler: ErrorMessageMapper,
    private val stringProvider: StringProvider
) : ViewModel() {
    /**
     * The root path starts empty, so scan refuses to run until one is set; the other fields are
     * the request defaults.
     */
    private val _uiState: MutableStateFlow<ScanFoldersUiState> = MutableStateFlow(
        ScanFoldersUiState(
            rootPath = "",
            media = "mixed",
            duplicatePolicy = "omit",
            addSubs = true,
            isScanning = false,
            lastResult = null,
            logs = emptyList(),
            message = null
        )
    )

    public val uiState: StateFlow<ScanFoldersUiState> = _uiState

    public fun updateRootPath(path: String) {
        _uiState.value = _uiState.value.copy(rootPath = path)
    }

    public fun updateMedia(media: String) {
        _uiState.value = _uiState.value.copy(media = media)
    }

    public fun updateDuplicatePolicy(policy: String) {
        _uiState.value = _uiState.value.copy(duplicatePolicy = policy)
    }

    public fun updateAddSubs(addSubs: Boolean) {
        _uiState.value = _uiState.value.copy(addSubs = addSubs)
    }

    public fun scan() {
        val currentState: ScanFoldersUiState = _uiState.value
        // isBlank also rejects whitespace-only paths; here only the message is set and no
        // coroutine is launched.
        if (currentState.rootPath.isBlank()) {
            _uiState.value = currentState.copy(message = stringProvider.getString(AppResources.string.scan_root_path_required))
            return
        }
        // The reset and the request both come from the snapshot taken at the call, so edits made
        // after scan() are not sent, and earlier results, logs and messages are cleared first.
        viewModelScope.launch(block = {
            _uiState.value = currentState.copy(isScanning = true, lastResult = null, logs = emptyList(), message = null)
            try {
                val req: ScanFolderRequestDto = ScanFolderRequestDto(currentState.rootPath, currentState.media, currentState.duplicatePolicy, currentState.addSubs)
                @Suppress("UNCHECKED_CAST") val response: Response<ScanFolderResultDto> = contentRepository.scanFolderIngest(req) as Response<ScanFolderResultDto>
                // A successful response with a null body does not return here and falls through to
                // the error message below.
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        // The count shown is moviesCreated plus seriesCreated; for example, 3
                        // movies and 2 series give 5.
                        _uiState.value = _uiState.value.copy(isScanning = false, lastResult = result, logs = result.logs, message = stringProvider.getString(AppResources.string.scan_completed_items, result.moviesCreated + result.seriesCreated))
                        AppLogger.info(this@launch, "Scan completed: $result")
                        return@launch
                    }
                }
                // Prefers the server's error body. If there is none, or reading it throws, the
                // fallback is the status line, for example "HTTP 500 - Internal Server Error", or
                // "HTTP 200 - OK" for an empty successful body.
                val errorMessage = try {
                    response.errorBody()?.string() ?: "HTTP ${response.code()} - ${response.message()}"
                } catch (ignored: Exception) {
                    "HTTP ${response.code()} - ${response.message()}"
                }

                // lastResult and logs stay as cleared by the reset, so a failed scan shows only
                // the message.
                _uiState.value = _uiState.value.copy(isScanning = false, message = errorMessage)
                AppLogger.error(this@launch, "Scan API failed: $errorMessage", null)
            } catch (e: Exception) {
                // Exceptions from building or sending the request are turned into a user message
                // by errorHandler instead of propagating out of the coroutine.
                val msg = errorHandler.toUserMessage(e)
                _uiState.value = _uiState.value.copy(isScanning = false, message = msg)
                AppLogger.error(this@launch, "Scan exception: $msg", e)
            }
        })
    }
}
