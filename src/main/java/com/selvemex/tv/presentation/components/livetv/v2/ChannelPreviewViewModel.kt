/*
 * Loads one channel's stream through the injected use case and publishes the latest successful
 * result as a read-only state flow. Each loadPreview call cancels the previous job before
 * launching a new one in viewModelScope, so only the newest request can write the preview. A
 * launched job awaits the use case and sets the flow only on Success. Errors, other result states
 * and thrown exceptions are just logged, and the flow stays null until the first success.
 */
package com.selvemex.tv.presentation.components.livetv.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for loading channel preview streams
 */
@HiltViewModel
class ChannelPreviewViewModel @Inject constructor(
    private val getContentStreamUseCase: GetContentStreamUseCase
) : ViewModel() {

    /**
     * Because failed loads leave this untouched, it can still hold the stream of an earlier
     * channel after a later request fails.
     */
    private val _previewStream = MutableStateFlow<ContentStream?>(null)
    val previewStream: StateFlow<ContentStream?> = _previewStream.asStateFlow()

    /**
     * The job of the load still in flight; it is null before the first call and cancelled by the
     * next one.
     */
    private var loadJob: Job? = null

    /**
     * Load stream for a specific channel
     */
    fun loadPreview(channelId: String) {
        Timber.d("ChannelPreviewViewModel: loadPreview called for channelId=$channelId")

        // Earlier loads are cancelled, so only the most recently requested channel sets the preview.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                Timber.d("ChannelPreviewViewModel: Calling getContentStreamUseCase for $channelId")

                val result = getContentStreamUseCase(channelId)
                when (result) {
                    is Result.Success -> {
                        val stream = result.data
                        Timber.d("ChannelPreviewViewModel: ✅ SUCCESS - Loaded preview for $channelId")
                        Timber.d("ChannelPreviewViewModel:    title=${stream.title}")
                        Timber.d("ChannelPreviewViewModel:    streamUrl loaded")
                        Timber.d("ChannelPreviewViewModel:    drmType=${stream.drmType}")
                        _previewStream.value = stream
                    }
                    is Result.Error -> {
                        Timber.e(result.exception, "ChannelPreviewViewModel: ❌ ERROR - Failed to load preview for $channelId")
                        // Don't clear stream on error - keep previous preview
                    }
                    else -> {
                        // A result that is neither Success nor Error is only logged.
                        Timber.d("ChannelPreviewViewModel: Loading state for $channelId")
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the use case are logged here, so the preview stays as it was.
                Timber.e(e, "ChannelPreviewViewModel: ❌ EXCEPTION loading preview for $channelId")
            }
        }
    }
}
