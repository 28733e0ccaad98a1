/*
 * Builds the home screen's state and publishes it through a StateFlow that the UI observes.
 * loadContent cancels any earlier load, then fetches in order a single featured item, the
 * continue-watching list, the custom content sections built by loadCustomContentSections, and the
 * category list. It combines them into HomeData. Each source that fails is logged and its
 * exception kept only if none was kept before, while the other sources still load. The screen
 * shows an error only when nothing at all loaded and some error was kept. The init block starts
 * the first load, and selectCategory and clearError only change single fields of the state.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.R
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.ContentSection
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase
import com.selvemex.tv.domain.usecase.content.GetFeaturedContentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.errors.ErrorMessageMapper
import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase
import app.i18n.StringProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import matching.CategoryMatcher
import com.selvemex.tv.domain.usecase.content.GetContentSectionsUseCase

/**
 * ViewModel for Home Screen with error handling
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getFeaturedContentUseCase: GetFeaturedContentUseCase,
    private val getContentSectionsUseCase: GetContentSectionsUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getContentByCategoryUseCase: GetContentByCategoryUseCase,
    private val getContinueWatchingUseCase: GetContinueWatchingUseCase,
    private val errorHandler: ErrorMessageMapper,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Starts in Loading with "home" selected. The init block calls loadContent right away, so the
     * UI sees Loading until the first load finishes.
     */
    private val _uiState = MutableStateFlow(
        HomeUiState(
            selectedCategory = "home",
            contentState = UiState.Loading,
            categories = emptyList(),
            error = null
        )
    )
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * Holds the most recent load so that the next loadContent call can cancel it before starting a
     * new one.
     */
    private var loadJob: Job? = null

    init {
        AppLogger.d(this, "HomeViewModel initialized")
        // Loading starts when the ViewModel is created, so the screen does not need to request the
        // first load.
        loadContent()
    }

    /**
     * Builds up to four sections in a fixed order: featured (fetched with limit 10), movies,
     * series and kids. Each list drops LIVE_TV items and is sorted newest first by createdAt. A
     * list that is empty after filtering adds no section. Failures do not throw; they are reported
     * through firstError next to whatever sections did load. Cancellation is the only exception
     * that is rethrown.
     */
    private suspend fun loadCustomContentSections(): ContentSectionsLoadResult {
        val sections = mutableListOf<ContentSection>()
        var firstError: Throwable? = null

        // Keeps only the first non-null failure. For example, if featured fails with A and then
        // movies fails with B, firstError stays A. A null argument leaves firstError null, so a
        // later real error can still be recorded.
        fun registerError(throwable: Throwable?) {
            if (firstError == null) {
                firstError = throwable
            }
        }

        try {
            // Featured section (10 items) - excluding Live TV
            when (val featured = getFeaturedContentUseCase.fetchFeaturedContent(limit = 10)) {
                is Result.Success -> {
                    if (featured.data.isNotEmpty()) {
                        // sortedByDescending is stable, so items with equal createdAt keep the
                        // order in which the use case returned them.
                        val sorted = featured.data
                            .filterNot { it.type == ContentType.LIVE_TV }
                            .sortedByDescending { it.createdAt }
                        // If every fetched featured item was LIVE_TV, this list is empty and no
                        // Featured section is added. This case records no error.
                        if (sorted.isNotEmpty()) {
                            sections.add(
                                ContentSection(
                                    title = stringProvider.getString(R.string.section_featured),
                                    categoryId = "featured",
                                    items = sorted
                                )
                            )
                            AppLogger.d(this, "Added Featured section with ${sorted.size} items (Live TV excluded)")
                        }
                    }
                }
                is Result.Error -> {
                    AppLogger.e(this, "Failed to load featured section: ${featured.exception.message}", featured.exception)
                    registerError(featured.exception)
                }
                // A Loading result adds no section and records no error.
                Result.Loading -> Unit
            }

            // Load categories to identify available categories
            when (val categoriesResult = getCategoriesUseCase()) {
                is Result.Success -> {
                    // The same category list is used for all three lookups, so movies, series and
                    // kids are each searched against one fetch.
                    val categories = categoriesResult.data

                    // Find VOD category (movies) - use flexible matching
                    CategoryMatcher.findCategory(categories, "vod", "movie", "movies")?.let { moviesCategory ->
                        when (val moviesResult = getContentByCategoryUseCase(moviesCategory.id)) {
                            is Result.Success -> {
                                // Movies, series and kids each fetch their own category and follow
                                // the same filter, sort and skip-if-empty rule as the featured
                                // list.
                                if (moviesResult.data.content.isNotEmpty()) {
                                    val sorted = moviesResult.data.content
                                        .filterNot { it.type == ContentType.LIVE_TV }
                                        .sortedByDescending { it.createdAt }
                                    if (sorted.isNotEmpty()) {
                                        sections.add(
                                            ContentSection(
                                                title = stringProvider.getString(R.string.section_movies),
                                                categoryId = moviesCategory.id,
                                                items = sorted
                                            )
                                        )
                                        AppLogger.d(this, "Added Movies section with ${sorted.size} items (Live TV excluded)")
                                    }
                                }
                            }
                            is Result.Error -> {
                                AppLogger.e(this, "Failed to load movies section: ${moviesResult.exception.message}", moviesResult.exception)
                                registerError(moviesResult.exception)
                            }
                            Result.Loading -> Unit
                        }
                    }

                    // Find Series category - use flexible matching
                    CategoryMatcher.findCategory(categories, "series", "show", "shows")?.let { seriesCategory ->
                        when (val seriesResult = getContentByCategoryUseCase(seriesCategory.id)) {
                            is Result.Success -> {
                                // A failure here is recorded only if featured, categories and
                                // movies all succeeded, because registerError keeps the earliest
                                // failure.
                                if (seriesResult.data.content.isNotEmpty()) {
                                    val sorted = seriesResult.data.content
                                        .filterNot { it.type == ContentType.LIVE_TV }
                                        .sortedByDescending { it.createdAt }
                                    if (sorted.isNotEmpty()) {
                                        sections.add(
                                            ContentSection(
                                                title = stringProvider.getString(R.string.section_series),
                                                categoryId = seriesCategory.id,
                                                items = sorted
                                            )
                                        )
                                        AppLogger.d(this, "Added Series section with ${sorted.size} items (Live TV excluded)")
                                    }
                                }
                            }
                            is Result.Error -> {
                                AppLogger.e(this, "Failed to load series section: ${seriesResult.exception.message}", seriesResult.exception)
                                registerError(seriesResult.exception)
                            }
                            Result.Loading -> Unit
                        }
                    }

                    // Find Kids category - use flexible matching
                    CategoryMatcher.findCategory(categories, "kids", "children")?.let { kidsCategory ->
                        when (val kidsResult = getContentByCategoryUseCase(kidsCategory.id)) {
                            is Result.Success -> {
                                if (kidsResult.data.content.isNotEmpty()) {
                                    val sorted = kidsResult.data.content
                                        .filterNot { it.type == ContentType.LIVE_TV }
                                        .sortedByDescending { it.createdAt }
                                    if (sorted.isNotEmpty()) {
                                        sections.add(
                                            ContentSection(
                                                title = stringProvider.getString(R.string.section_kids),
                                                categoryId = kidsCategory.id,
                                                items = sorted
                                            )
                                        )
                                        AppLogger.d(this, "Added Kids section with ${sorted.size} items (Live TV excluded)")
                                    }
                                }
                            }
                            is Result.Error -> {
                                AppLogger.e(this, "Failed to load kids section: ${kidsResult.exception.message}", kidsResult.exception)
                                registerError(kidsResult.exception)
                            }
                            Result.Loading -> Unit
                        }
                    }

                    // Log all categories for debugging
                    AppLogger.d(this, "Available categories: ${categories.map { "${it.name} (${it.id})" }}")
                }
                is Result.Error -> {
                    // When categories fail, none of the movies, series or kids fetches run, so at
                    // most the Featured section can be returned.
                    AppLogger.e(this, "Failed to load categories for sections: ${categoriesResult.exception.message}", categoriesResult.exception)
                    registerError(categoriesResult.exception)
                }
                Result.Loading -> Unit
            }

            AppLogger.d(this, "Loaded ${sections.size} custom content sections")
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate instead of being recorded as a load
            // failure.
            if (e is CancellationException) throw e
            AppLogger.e(this, "Error loading custom content sections", e)
            registerError(e)
        }

        // The sections keep the order in which they were added: featured, movies, series, kids.
        return ContentSectionsLoadResult(sections = sections, firstError = firstError)
    }
    
    /**
     * Clear error state
     */
    fun clearError() {
        // Only the error field is reset. contentState and the loaded data stay as they are.
        _uiState.update { it.copy(error = null) }
    }
    
    fun loadContent() {
        // Cancelling first means a slower, older load cannot overwrite the state after a newer one
        // starts. The ensureActive check below enforces this at the point of publishing.
        loadJob?.cancel()
        // viewModelScope also cancels the load when the ViewModel is cleared.
        loadJob = viewModelScope.launch {
            // Resets to Loading on every call, including refreshes, so the UI shows loading
            // instead of stale data.
            _uiState.update { it.copy(contentState = UiState.Loading, error = null) }
            
            try {
                AppLogger.d(this, "Loading home content")

                // Collects the first failure across all sources in call order: featured, continue
                // watching, sections, then categories.
                var firstError: Throwable? = null
                fun registerError(throwable: Throwable?) {
                    if (firstError == null) {
                        firstError = throwable
                    }
                }
                
                AppLogger.d(this, "Calling getFeaturedContentUseCase with limit=1")
                
                // Load featured content (single item)
                val featuredResult = getFeaturedContentUseCase.fetchFeaturedContent(limit = 1)
                AppLogger.d(this, "getFeaturedContentUseCase result: $featuredResult")
                val featured = when (featuredResult) {
                    is Result.Success -> {
                        AppLogger.d(this, "Featured content loaded successfully: ${featuredResult.data.size} items")
                        featuredResult.data.firstOrNull()
                    }
                    is Result.Error -> {
                        AppLogger.e(this, "Failed to load featured content: ${featuredResult.exception.message}", featuredResult.exception)
                        registerError(featuredResult.exception)
                        null
                    }
                    Result.Loading -> {
                        AppLogger.d(this, "Featured content still loading")
                        null
                    }
                }
                
                // Load continue watching from server
                val continueWatchingResult = getContinueWatchingUseCase.repository
                    .getContinueWatching()

                // A failure becomes an empty list, so the remaining sources still load.
                val continueWatching = when (continueWatchingResult) {
                    is Result.Success -> {
                        AppLogger.d(this, "Continue watching loaded from server: ${continueWatchingResult.data.size} items")
                        continueWatchingResult.data
                    }
                    is Result.Error -> {
                        AppLogger.e(this, "Failed to load continue watching: ${continueWatchingResult.exception.message}", continueWatchingResult.exception)
                        registerError(continueWatchingResult.exception)
                        emptyList()
                    }
                    Result.Loading -> {
                        AppLogger.d(this, "Continue watching still loading")
                        emptyList()
                    }
                }
                
                // Load custom content sections
                val sectionsLoadResult = loadCustomContentSections()
                // The section error is kept only when no earlier source failed. For example, if
                // continue watching failed with X and the sections failed with Y, firstError stays
                // X.
                sectionsLoadResult.firstError?.let(::registerError)
                val sections = sectionsLoadResult.sections
                
                // Load categories
                AppLogger.d(this, "Calling getCategoriesUseCase")
                val categoriesResult = getCategoriesUseCase()
                AppLogger.d(this, "getCategoriesUseCase result: $categoriesResult")
                // The categories go both into HomeData and into the top-level categories field of
                // the state.
                val categories = when (categoriesResult) {
                    is Result.Success -> {
                        AppLogger.d(this, "Categories loaded successfully: ${categoriesResult.data.size} categories")
                        categoriesResult.data
                    }
                    is Result.Error -> {
                        AppLogger.e(this, "Failed to load categories: ${categoriesResult.exception.message}", categoriesResult.exception)
                        registerError(categoriesResult.exception)
                        emptyList()
                    }
                    Result.Loading -> {
                        AppLogger.d(this, "Categories still loading")
                        emptyList()
                    }
                }
                
                // Create HomeData object
                val homeData = HomeData(
                    featuredContent = featured,
                    continueWatching = continueWatching,
                    contentSections = sections,
                    categories = categories
                )
                // A load cancelled by a newer one stops here, as the use cases hand its cancellation
                // back as a Result.Error.
                ensureActive()

                // Check if we have any content at all
                val hasContent = sections.any { it.items.isNotEmpty() }
                // The Error state needs every source empty and at least one failure. If only
                // categories loaded, the result is Success with partial data and the failure is
                // dropped. If all sources succeeded with nothing in them, the result is Success
                // with an empty HomeData. Because loadCustomContentSections never adds an empty
                // section, hasContent is true exactly when any section exists.
                if (featured == null && continueWatching.isEmpty() && !hasContent && categories.isEmpty() && firstError != null) {
                    // Nothing loaded and an error occurred
                    val errorMessage = errorHandler.toUserMessage(firstError!!)
                    // Only contentState and categories change here, so the error field keeps
                    // whatever value it had.
                    _uiState.update { 
                        it.copy(
                            contentState = UiState.Error(errorMessage),
                            categories = categories
                        )
                    }
                } else {
                    // Some content loaded or no error occurred
                    _uiState.update { 
                        it.copy(
                            contentState = UiState.Success(homeData),
                            categories = categories,
                            error = null
                        )
                    }
                    AppLogger.d(this, "Home content loaded successfully")
                }
                
            } catch (e: Exception) {
                // Cancellation is rethrown so a superseded or cleared load ends quietly. Any other
                // exception replaces the whole screen with an Error state holding the mapped
                // message.
                if (e is CancellationException) throw e
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.e(this, "Home content loading exception: $errorMessage", e)
                _uiState.update {
                    it.copy(
                        contentState = UiState.Error(errorMessage),
                        error = null
                    )
                }
            }
        }
    }
    
    /**
     * Same as loadContent, so a refresh during a load cancels that load and restarts every fetch.
     */
    fun refreshContent() {
        AppLogger.d(this@HomeViewModel, "Refreshing home content")
        loadContent()
    }
    
    /**
     * Only records the selection. It triggers no loading and does not check that the id appears in
     * the loaded categories.
     */
    fun selectCategory(categoryId: String) {
        _uiState.update { it.copy(selectedCategory = categoryId) }
        AppLogger.d(this@HomeViewModel, "Category selected: $categoryId")
    }
}
