/*
 * Runs the content detail screen and keeps all of its state in one StateFlow of
 * ContentDetailUiState. loadContent fetches the details for an id. After a successful fetch it
 * starts two more coroutines, one for the favorite status and one for the watch progress, and each
 * writes its own field of that state. currentContentId is shared by all of these coroutines: each
 * one compares it after its suspending call, so results for an id that is no longer requested are
 * dropped. toggleFavorite works only once details are loaded. Use-case errors and thrown
 * exceptions are mapped through ErrorMessageMapper into errorMessage, which stays set until
 * clearError or a new load.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessageMapper
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.user.AddToFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase
import com.selvemex.tv.domain.usecase.user.IsFavoriteUseCase
import com.selvemex.tv.domain.usecase.user.RemoveFromFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Content Detail Screen
 * Manages loading content details and user interactions
 */
@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    private val getContentDetailsUseCase: GetContentDetailsUseCase,
    private val isFavoriteUseCase: IsFavoriteUseCase,
    private val addToFavoritesUseCase: AddToFavoritesUseCase,
    private val removeFromFavoritesUseCase: RemoveFromFavoritesUseCase,
    private val getWatchProgressUseCase: GetWatchProgressUseCase,
    private val errorHandler: ErrorMessageMapper
) : ViewModel() {

    /**
     * The state starts in UiState.Loading, and the false and two nulls are the starting values of
     * its other three fields. All writes go through update, so concurrent coroutines each change
     * only their own field of the latest value.
     */
    private val _uiState = MutableStateFlow(ContentDetailUiState(UiState.Loading, false, null, null))
    val uiState: StateFlow<ContentDetailUiState> = _uiState.asStateFlow()

    /**
     * Holds the id of the most recent loadContent call. It is set before that call's coroutine
     * launches, so any older coroutine that checks it afterwards sees the newer id.
     */
    private var currentContentId: String? = null

    init {
        AppLogger.debug(this, "ContentDetailViewModel initialized")
    }

    /**
     * Loads content details for the given content ID
     */
    fun loadContent(contentId: String) {
        // Each call starts a new coroutine and earlier ones keep running, but only results for the
        // most recently requested content are applied.
        currentContentId = contentId
        viewModelScope.launch {
            // Set loading state
            _uiState.update { it.copy(contentState = UiState.Loading, errorMessage = null) }
            
            try {
                AppLogger.debug(this, "Loading content details: $contentId")
                
                val result = getContentDetailsUseCase(contentId)
                // For example, loadContent("a") is followed by loadContent("b"), and the result
                // for "a" arrives last. currentContentId is then "b", so the coroutine for "a"
                // returns without writing either its success or its error.
                if (contentId != currentContentId) return@launch
                when (result) {
                    is Result.Success -> {
                        val contentDetails = result.data
                        
                        AppLogger.debug(this, "Content details loaded: ${contentDetails.title}")
                        
                        _uiState.update { 
                            it.copy(
                                contentState = UiState.Success(contentDetails),
                                errorMessage = null
                            )
                        }
                        
                        // Load user-specific data
                        loadFavoriteStatus(contentId)
                        // Both user-data loads start only after the details succeed, and each runs
                        // in its own coroutine. They may finish in either order, and their
                        // failures never change contentState.
                        loadWatchProgress(contentId)
                    }
                    
                    is Result.Error -> {
                        // The same message goes into contentState and errorMessage. clearError
                        // resets only errorMessage, so the screen's Error content stays until the
                        // next load.
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to load content details: $errorMessage", result.exception)
                        
                        _uiState.update { 
                            it.copy(
                                contentState = UiState.Error(errorMessage),
                                errorMessage = errorMessage
                            )
                        }
                    }
                    
                    is Result.Loading -> {
                        // A Loading result is only logged, so contentState stays at the Loading
                        // value set at the start of this coroutine.
                        AppLogger.debug(this, "Unexpected loading state in content details")
                    }
                }
                
            } catch (e: Exception) {
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Content details loading exception: $errorMessage", e)
                // The exception is mapped and logged before this check, so a thrown load for an id
                // that is no longer current still appears in the log but not in the state.
                if (contentId != currentContentId) return@launch
                
                _uiState.update { 
                    it.copy(
                        contentState = UiState.Error(errorMessage),
                        errorMessage = errorMessage
                    )
                }
            }
        }
    }

    /**
     * Toggles favorite status for the current content
     */
    fun toggleFavorite() {
        val currentState = _uiState.value
        // The call returns at once unless contentState holds loaded details. The state is read
        // here, before the launch, and this snapshot is what the coroutine uses.
        val contentDetails = (currentState.contentState as? UiState.Success<ContentDetails>)?.data ?: return
        
        viewModelScope.launch {
            try {
                // The choice between remove and add uses isFavorite from the snapshot taken when
                // toggleFavorite was called, not the value when the coroutine runs.
                if (currentState.isFavorite) {
                    // Remove from favorites
                    when (val result = removeFromFavoritesUseCase(contentDetails.id)) {
                        is Result.Success -> {
                            // The flag changes only after the use case succeeds. On an error or an
                            // exception it keeps its old value.
                            _uiState.update { it.copy(isFavorite = false) }
                            AppLogger.debug(this, "Removed from favorites: ${contentDetails.title}")
                        }
                        
                        is Result.Error -> {
                            val errorMessage = errorHandler.toUserMessage(result.exception)
                            AppLogger.error(this, "Failed to remove from favorites: $errorMessage", result.exception)
                            
                            // Only errorMessage is set, so contentState stays Success and the
                            // loaded details remain on screen.
                            _uiState.update { it.copy(errorMessage = errorMessage) }
                        }
                        
                        is Result.Loading -> {
                        }
                    }
                } else {
                    // Add to favorites
                    when (val result = addToFavoritesUseCase(contentDetails.id)) {
                        is Result.Success -> {
                            _uiState.update { it.copy(isFavorite = true) }
                            AppLogger.debug(this, "Added to favorites: ${contentDetails.title}")
                        }
                        
                        is Result.Error -> {
                            val errorMessage = errorHandler.toUserMessage(result.exception)
                            AppLogger.error(this, "Failed to add to favorites: $errorMessage", result.exception)
                            
                            _uiState.update { it.copy(errorMessage = errorMessage) }
                        }
                        
                        is Result.Loading -> {
                        }
                    }
                }
                
            } catch (e: Exception) {
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Toggle favorite exception: $errorMessage", e)
                
                // A thrown exception is handled like a Result.Error from either branch: the flag
                // is left unchanged and only the message is shown.
                _uiState.update { it.copy(errorMessage = errorMessage) }
            }
        }
    }

    /**
     * Loads favorite status for the current content
     */
    private fun loadFavoriteStatus(contentId: String) {
        viewModelScope.launch {
            try {
                // An error here is only logged and never reaches errorMessage. isFavorite keeps
                // whatever value it already had, which may belong to an earlier id.
                when (val result = isFavoriteUseCase(contentId)) {
                    is Result.Success -> {
                        // The state is written only if this id is still current, but the log line
                        // below runs either way.
                        if (contentId == currentContentId) _uiState.update { it.copy(isFavorite = result.data) }
                        AppLogger.debug(this, "Favorite status loaded: ${result.data}")
                    }
                    
                    is Result.Error -> {
                        AppLogger.error(this, "Failed to load favorite status", result.exception)
                    }
                    
                    is Result.Loading -> {
                    }
                }
                
            } catch (e: Exception) {
                AppLogger.error(this, "Load favorite status exception", e)
            }
        }
    }

    /**
     * Loads watch progress for the current content
     */
    private fun loadWatchProgress(contentId: String) {
        viewModelScope.launch {
            try {
                when (val result = getWatchProgressUseCase(contentId)) {
                    is Result.Success -> {
                        // result.data is nullable, as the ?. on progress below shows. A null is
                        // written like any other value, which clears progress that was shown for
                        // an earlier id.
                        if (contentId == currentContentId) _uiState.update { it.copy(watchProgress = result.data) }
                        AppLogger.debug(this, "Watch progress loaded: ${result.data?.progress}")
                    }
                    
                    is Result.Error -> {
                        // As with the favorite status, a failure here is only logged, and
                        // watchProgress keeps its previous value.
                        AppLogger.error(this, "Failed to load watch progress", result.exception)
                    }
                    
                    is Result.Loading -> {
                    }
                }
                
            } catch (e: Exception) {
                AppLogger.error(this, "Load watch progress exception", e)
            }
        }
    }

    /**
     * Clears error message
     */
    fun clearError() {
        // contentState is left unchanged, so after a failed load the error content remains until
        // loadContent is called again.
        _uiState.update { it.copy(errorMessage = null) }
    }
}
