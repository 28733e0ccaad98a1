package com.selvemex.tv.presentation.screens.livetv

import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.Result

/**
 * channelsState carries loading, success or error; error is a separate optional message.
 */
data class LiveTVUiState(
    val channelsState: Result<List<ContentStream>>,
    val error: String?
)
