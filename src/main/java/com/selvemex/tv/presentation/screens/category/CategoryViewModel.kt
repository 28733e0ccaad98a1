/*
 * Runs the state behind a category browse screen. It loads the first page of a category, adds
 * later pages on demand, re-sorts loaded items in memory, and switches into a debounced remote
 * search that is narrowed client-side to the category. Everything the screen shows lives in one
 * StateFlow of CategoryUiState. Private fields hold a copy of the current list, the last browse
 * page (restored when the search is cleared or fails), the category id and a guard flag for
 * paging. loadCategory must run first, because search, paging and filter changes all read the
 * category id it stores.
 */
package com.selvemex.tv.presentation.screens.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessageMapper
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import com.selvemex.tv.domain.model.SearchResult
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.GetCategoriesUseCase
import com.selvemex.tv.domain.usecase.content.GetContentByCategoryUseCase
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Hilt supplies the three content use cases and the mapper that turns exceptions into user-facing
 * messages.
 */
@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val getContentByCategoryUseCase: GetContentByCategoryUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val searchContentUseCase: SearchContentUseCase,
    private val errorHandler: ErrorMessageMapper
) : ViewModel() {

    /**
     * The state starts as Loading with an empty category until loadCategory fills it in. The
     * defaults "title" and true select the ascending-title branch of applySorting.
     */
    private val _uiState = MutableStateFlow(
        CategoryUiState(
            categoryId = "",
            categoryName = "",
            categorySlug = null,
            contentState = UiState.Loading,
            selectedSort = "title",
            selectedFilter = null,
            sortAscending = true,
            isLargeGrid = false,
            isLoadingMore = false,
            isSearchMode = false,
            searchQuery = "",
            selectedBackdrop = null,
            error = null
        )
    )
    /**
     * Read-only view for the UI. Every change goes through _uiState.update, so each emission is a
     * whole new copy of the state.
     */
    val uiState: StateFlow<CategoryUiState> = _uiState.asStateFlow()

    /**
     * Written only by loadCategory. loadMore compares it against the id captured at request time,
     * and resolveSearchExclusions reads it to decide whether to exclude live TV.
     */
    private var currentCategoryId: String = ""
    /**
     * Set to the displayed list on most content changes (sorting, loading, searching and paging).
     */
    private var allContent: List<ContentItem> = emptyList()
    /**
     * Holds the pending search so the next keystroke can cancel it before it runs or while it
     * runs.
     */
    private var searchJob: Job? = null
    /**
     * Blocks a second page request while one is in flight. A new search or category resets it so
     * an old value cannot block paging of the new list.
     */
    private var isLoadMoreRunning = false
    /**
     * The last page shown outside search. It is captured when search starts and kept current by
     * browse paging and by sorting outside search. An empty query or a failed search puts it back
     * on screen instead of fetching again.
     */
    private var lastNonSearchContentPage: ContentPage? = null
    /**
     * Number of items asked for per search request, on both the first page and later pages.
     */
    private val SEARCH_PAGE_SIZE = 200

    /**
     * Reorders the items already loaded, in memory, without a new fetch. It does nothing unless
     * contentState is Success. An unknown sort key keeps the current order and still republishes
     * the page.
     */
    private fun applySorting() {
        val currentState = _uiState.value
        val contentPage = (currentState.contentState as? UiState.Success)?.data ?: return
        val sortBy = currentState.selectedSort
        val sortDir = currentState.sortAscending

        val sortedContent = when (sortBy) {
            "title" -> if (sortDir) {
                // Natural String order is case-sensitive, so with ascending order "Zebra" sorts
                // before "apple".
                contentPage.content.sortedWith(compareBy<ContentItem> { it.title })
            } else {
                contentPage.content.sortedWith(compareByDescending<ContentItem> { it.title })
            }
            "year" -> if (sortDir) {
                // A missing year counts as 0. This comparator compares b to a, so the larger year
                // comes first: 2020, null, 1999 becomes 2020, 1999, null.
                contentPage.content.sortedWith { a, b ->
                    val y1 = a.year ?: 0
                    val y2 = b.year ?: 0
                    y2.compareTo(y1)
                }
            } else {
                // This comparator compares a to b, so the same items become null (as 0), 1999,
                // 2020.
                contentPage.content.sortedWith { a, b ->
                    val y1 = a.year ?: 0
                    val y2 = b.year ?: 0
                    y1.compareTo(y2)
                }
            }
            "rating" -> if (sortDir) {
                // A missing rating counts as 0f, and this comparator compares b to a. Ratings 7.5,
                // null, 9.0 become 9.0, 7.5, null.
                contentPage.content.sortedWith { a, b ->
                    val r1 = a.rating ?: 0f
                    val r2 = b.rating ?: 0f
                    r2.compareTo(r1)
                }
            } else {
                // The other direction, smallest first: null (as 0f), 7.5, 9.0.
                contentPage.content.sortedWith { a, b ->
                    val r1 = a.rating ?: 0f
                    val r2 = b.rating ?: 0f
                    r1.compareTo(r2)
                }
            }
            else -> contentPage.content
        }

        // Only the order changes. Pagination is copied unchanged, so loadMore still asks for the
        // same next page.
        val newPage = contentPage.copy(content = sortedContent)
        allContent = sortedContent
        _uiState.update {
            it.copy(contentState = UiState.Success(newPage))
        }
        // Outside search the browse snapshot takes the new order, so clearing a later search
        // restores the sorted list. During search the snapshot keeps its earlier order.
        if (!_uiState.value.isSearchMode) {
            lastNonSearchContentPage = newPage
        }
    }

    init {
        AppLogger.info(this, "CategoryViewModel initialized")
    }

    /**
     * Runs in its own coroutine, so loadCategory does not wait for it. It looks the id up in the
     * full category list. If there is no match, an error result or an exception, it uses the local
     * name and slug mappings instead. A Loading result leaves the name unchanged.
     */
    private fun loadCategoryName(categoryId: String) {
        viewModelScope.launch {
            try {
                when (val result = getCategoriesUseCase()) {
                    is Result.Success -> {
                        val category = result.data.find { it.id == categoryId }
                        val name = category?.name ?: getCategoryDisplayName(categoryId)
                        val slug = category?.slug ?: getCategorySlugFallback(categoryId)
                        _uiState.update { it.copy(
                            categoryName = name,
                            categorySlug = slug
                        )}
                        AppLogger.info(this, "Category name loaded: $name")
                    }
                    is Result.Error -> {
                        val name = getCategoryDisplayName(categoryId)
                        val slug = getCategorySlugFallback(categoryId)
                        _uiState.update { it.copy(
                            categoryName = name,
                            categorySlug = slug
                        )}
                        AppLogger.error(this, "Failed to load category name", result.exception)
                    }
                    is Result.Loading -> { }
                }
            } catch (e: Exception) {
                val name = getCategoryDisplayName(categoryId)
                val slug = getCategorySlugFallback(categoryId)
                _uiState.update { it.copy(
                    categoryName = name,
                    categorySlug = slug
                )}
                AppLogger.error(this, "Load category name exception", e)
            }
        }
    }

    /**
     * Known ids get fixed labels. Any other id only has its first character uppercased, for
     * example "anime" becomes "Anime" and "7" stays "7".
     */
    private fun getCategoryDisplayName(categoryId: String): String {
        return when (categoryId) {
            "movies" -> "Movies"
            "series" -> "Series"
            "popular" -> "Popular"
            "kids" -> "Kids"
            "recently_added" -> "Recently Added"
            "live_tv" -> "Live TV"
            else -> categoryId.replaceFirstChar { it.uppercase() }
        }
    }

    /**
     * The id is lowercased first, so "Movies" and "1" both give "vod", and "2" gives "tv". Slugs
     * such as "tv", "vod" and "events" map to themselves. An unknown id gives null, which turns
     * off client-side filtering of search results.
     */
    private fun getCategorySlugFallback(categoryId: String): String? {
        return when (categoryId.lowercase()) {
            "movies",
            "1" -> "vod"
            "series",
            "3" -> "series"
            "live_tv",
            "2" -> "tv"
            "kids",
            "6" -> "kids"
            "5" -> "events"
            "anime",
            "7" -> "anime"
            "tv",
            "vod",
            "events" -> categoryId.lowercase()
            else -> null
        }
    }

    /** Resolve the category slug used to filter search results. */
    private fun resolveSearchCategory(): String? {
        // A slug from the loaded category list wins. The local mapping is used only while that
        // slug is null.
        val current = _uiState.value
        return current.categorySlug
            ?: getCategorySlugFallback(current.categoryId)
    }

    /**
     * Live TV views search without exclusions; every other view excludes
     * category "2" from search results.
     */
    private fun resolveSearchExclusions(): List<String> =
        if (currentCategoryId.lowercase() in setOf("2", "tv", "live_tv")) emptyList() else listOf("2")

    /**
     * Category, type and year are always left null. The only server-side narrowing is the
     * exclusion list, and narrowing to the category happens afterwards in
     * filterResultsForCategory.
     */
    private fun buildSearchQuery(
        term: String,
        page: Int,
        pageSizeOverride: Int = SEARCH_PAGE_SIZE
    ): SearchQuery {
            return SearchQuery(
                query = term,
                category = null,
                type = null,
                year = null,
                page = page,
                limit = pageSizeOverride,
                excludeCategories = resolveSearchExclusions()
            )
        
    }

    /**
     * Client-side filter that keeps only the search results whose content
     * type matches the current category.
     */
    private fun filterResultsForCategory(results: List<ContentItem>): List<ContentItem> {
        // With no resolvable slug the results pass through unchanged. Otherwise the slug is
        // matched case-insensitively, for example "VOD" keeps only MOVIE items.
        val currentCategory = resolveSearchCategory() ?: return results
        val normalized = currentCategory.lowercase()

        return when (normalized) {
            "movies", "vod" -> results.filter { it.type == ContentType.MOVIE }
            "series" -> results.filter { it.type == ContentType.SERIES }
            "tv", "live_tv" -> results.filter { it.type == ContentType.LIVE_TV }
            "kids" -> results.filter {
                // Kids has no content type of its own here. It keeps items whose originalType
                // starts with "kids" or whose title mentions "kids" or "children", ignoring case.
                it.originalType.orEmpty().startsWith("kids", ignoreCase = true) ||
                it.title.contains("kids", ignoreCase = true) ||
                it.title.contains("children", ignoreCase = true)
            }
            "anime" -> results.filter {
                // && binds tighter than ||. So an item is kept if its originalType starts with
                // "anime", or if it is a SERIES whose title contains "anime".
                it.originalType.orEmpty().startsWith("anime", ignoreCase = true) ||
                it.type == ContentType.SERIES && it.title.contains("anime", ignoreCase = true)
            }
            else -> results
        }.ifEmpty { results } // Fall back to the unfiltered results if filtering removes everything
    }

    /**
     * Builds the displayed page from a search response. filteredContent, when given, replaces
     * results.results as the list, but it still passes through filterResultsForCategory. page
     * overrides the page number reported by the server. totalItems is raised to at least the list
     * size, so 12 items with a reported total of 0 gives 12. hasPrevious is set for any page above
     * 1.
     */
    private fun toContentPage(
        results: SearchResult,
        filteredContent: List<ContentItem>? = null,
        page: Int? = null
    ): ContentPage {
        val resolvedResults = filterResultsForCategory(filteredContent ?: results.results)
        val resolvedPage = page ?: results.pagination.currentPage
        return ContentPage(
            content = resolvedResults,
            pagination = results.pagination.copy(
                currentPage = resolvedPage,
                totalItems = maxOf(results.pagination.totalItems, resolvedResults.size),
                hasPrevious = results.pagination.hasPrevious || resolvedPage > 1
            )
        )
    }

    /**
     * Handles one search request. A blank term reverts to browsing. Otherwise it saves the browse
     * page, shows Loading, and fetches page 1 of the results. On failure it puts the browse
     * snapshot back with an error message, or shows an error state if there is no snapshot.
     */
    private suspend fun performSearch(term: String) {

        val trimmedTerm = term.trim()
        // Cleared at the start of every search or revert, so paging the new list is not blocked by
        // a request for the old one.
        isLoadMoreRunning = false

        // Empty search — revert to category browse view
        if (trimmedTerm.isEmpty()) {
            val fallbackPage = lastNonSearchContentPage
            // Restoring the snapshot avoids a network call. Without one, the category is fully
            // reloaded. A query such as "  " trims to empty, so loadCategory's blank check does
            // not start a search again.
            if (fallbackPage != null) {
                allContent = fallbackPage.content
                _uiState.update {
                    it.copy(
                        contentState = UiState.Success(fallbackPage),
                        isLoadingMore = false,
                        isSearchMode = false
                    )
                }
            } else {
                _uiState.update { it.copy(isSearchMode = false) }
                loadCategory(currentCategoryId)
            }
            return
        }

        // Switch to search mode
        val currentState = _uiState.value
        // The snapshot is taken only when moving from browse into search. Keystrokes while already
        // in search keep the first snapshot instead of overwriting it with search results.
        if (!currentState.isSearchMode) {
            val currentPage = (currentState.contentState as? UiState.Success)?.data
            if (currentPage != null) {
                lastNonSearchContentPage = currentPage
            }
        }
        _uiState.update { it.copy(contentState = UiState.Loading, isLoadingMore = false, isSearchMode = true) }

        try {
            val requestPageSize = SEARCH_PAGE_SIZE
            val result = searchContentUseCase.searchContent(
                buildSearchQuery(trimmedTerm, page = 1, pageSizeOverride = requestPageSize)
            )
            // A newer keystroke cancels this search; what the cancelled call returns is dropped.
            currentCoroutineContext().ensureActive()
            // On success, the category filter and pagination fixes are applied through
            // toContentPage. Any earlier error message is cleared.
            when (result) {
                is Result.Success -> {
                    val page = toContentPage(result.data)
                    allContent = page.content
                    _uiState.update {
                        it.copy(
                            contentState = UiState.Success(page),
                            isSearchMode = true,
                            error = null
                        )
                    }
                }
                is Result.Error -> {
                    val msg = errorHandler.toUserMessage(result.exception)
                    AppLogger.error(this@CategoryViewModel, "Search error: $msg", result.exception)
                    // A failed search leaves search mode. It shows the saved browse page with the
                    // message, or an Error state if there is nothing to restore.
                    val fallback = lastNonSearchContentPage
                    _uiState.update {
                        if (fallback != null) {
                            it.copy(
                                contentState = UiState.Success(fallback),
                                isSearchMode = false,
                                error = msg
                            )
                        } else {
                            it.copy(
                                contentState = UiState.Error(msg),
                                isSearchMode = false,
                                error = msg
                            )
                        }
                    }
                }
                is Result.Loading -> { /* not expected */ }
            }
        } catch (e: CancellationException) {
            // Cancellation from triggerRemoteSearch is rethrown here. Otherwise the generic catch
            // below would turn it into an error message on screen.
            throw e
        } catch (e: Exception) {
            val msg = errorHandler.toUserMessage(e)
            AppLogger.error(this@CategoryViewModel, "Search exception: $msg", e)
            val fallback = lastNonSearchContentPage
                // Same recovery as an error result: restore the browse snapshot if there is one,
                // otherwise show Error, and leave search mode.
                _uiState.update {
                if (fallback != null) {
                    it.copy(
                        contentState = UiState.Success(fallback),
                        isSearchMode = false,
                        error = msg
                    )
                } else {
                    it.copy(
                        contentState = UiState.Error(msg),
                        isSearchMode = false,
                        error = msg
                    )
                }
            }
        }
    }

    /**
     * Each call cancels the previous search job and waits debounceMs before searching. When typing
     * "abc" quickly, the jobs for "a" and "ab" are cancelled during their delay and only "abc"
     * reaches the server. A debounceMs of 0 skips the wait.
     */
    private fun triggerRemoteSearch(term: String, debounceMs: Long = 300L) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (debounceMs > 0) {
                delay(debounceMs)
            }
            performSearch(term)
        }
    }

    /**
     * Starts a category from scratch: it clears the cached list, snapshot and paging guard, then
     * fetches page 1 with 50 items using the current sort and filter. A non-blank search query
     * that was already typed is run again right away against the new category.
     */
    fun loadCategory(categoryId: String) {
        currentCategoryId = categoryId
        // Reset state left over from the previous category
        allContent = emptyList()
        lastNonSearchContentPage = null
        isLoadMoreRunning = false

        viewModelScope.launch {
            _uiState.update { it.copy(
                categoryId = categoryId,
                categorySlug = getCategorySlugFallback(categoryId) ?: it.categorySlug,
                contentState = UiState.Loading,
                isSearchMode = false,
                error = null
            )}

            try {
                AppLogger.info(this, "Loading category content: $categoryId")
                // Only launches the name lookup. The content fetch below starts without waiting
                // for it.
                loadCategoryName(categoryId)

                when (val result = getContentByCategoryUseCase(
                    categoryId = categoryId,
                    page = 1,
                    pageSize = 50,
                    sortBy = _uiState.value.selectedSort,
                    filter = _uiState.value.selectedFilter
                )) {
                    is Result.Success -> {
                        allContent = result.data.content
                        lastNonSearchContentPage = result.data
                        AppLogger.info(this, "Category content loaded: ${result.data.content.size} items")
                        // The query is read before the state update, and the search reruns with no
                        // debounce. A category reload therefore keeps the user's search applied.
                        val queryToKeep = _uiState.value.searchQuery
                        _uiState.update { it.copy(
                            contentState = UiState.Success(result.data),
                            isLoadingMore = false,
                            isSearchMode = false,
                            error = null
                        )}
                        if (queryToKeep.isNotBlank()) {
                            triggerRemoteSearch(queryToKeep, debounceMs = 0)
                        }
                    }
                    is Result.Error -> {
                        val msg = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to load category content: $msg", result.exception)
                        _uiState.update { it.copy(
                            contentState = UiState.Error(msg),
                            error = msg
                        )}
                    }
                    is Result.Loading -> {
                        AppLogger.info(this, "Unexpected loading state in category content")
                    }
                }
            } catch (e: Exception) {
                val msg = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Category content loading exception: $msg", e)
                _uiState.update { it.copy(
                    contentState = UiState.Error(msg),
                    error = msg
                )}
            }
        }
    }

    /** The grid's end-of-list effect asks for the next page under this name. */
    fun loadMoreContent() = loadMore()

    /**
     * Adds the next page to the displayed list. It does nothing unless content is loaded, hasNext
     * is true and no other request is running. For example, currentPage 2 requests page 3. The
     * state captured at call time decides whether the browse or the search endpoint is used.
     */
    fun loadMore() {
        val currentState = _uiState.value
        val contentPage = (currentState.contentState as? UiState.Success)?.data ?: return
        val pagination = contentPage.pagination
        val normalizedQuery = currentState.searchQuery.trim()
        // A non-empty search query is sent as the browse filter in place of selectedFilter.
        val requestFilter = if (normalizedQuery.isNotEmpty()) normalizedQuery else currentState.selectedFilter

        if (!pagination.hasNext || isLoadMoreRunning) return
        val nextPage = pagination.currentPage + 1
        val requestCategoryId = currentCategoryId

        // Set before the coroutine starts, so a second call made right away returns at the guard
        // above.
        isLoadMoreRunning = true
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }

            try {
                AppLogger.info(this, "Loading more content, page: $nextPage")

                if (!currentState.isSearchMode) {
                    when (val result = getContentByCategoryUseCase(
                        categoryId = requestCategoryId,
                        page = nextPage,
                        pageSize = 50,
                        sortBy = currentState.selectedSort,
                        filter = requestFilter
                    )) {
                        is Result.Success -> {
                            // The category changed while the request was running, so this page is
                            // dropped. The finally block still clears the guard.
                            if (currentCategoryId != requestCategoryId) return@launch
                            val existingContent =
                                (_uiState.value.contentState as? UiState.Success)
                                    ?.data
                                    ?.content
                                    .orEmpty()
                            // Later pages are added after the existing items. distinctBy keeps the
                            // first item for each id. Pagination comes from the new response, so
                            // currentPage and hasNext move forward.
                            val mergedContent = (existingContent + result.data.content).distinctBy { it.id }
                            allContent = mergedContent
                            val newPage = result.data.copy(content = mergedContent)
                            _uiState.update {
                                it.copy(
                                    contentState = UiState.Success(newPage),
                                isLoadingMore = false
                            )
                        }
                        // Browse pages update the snapshot only when no query is typed.
                        if (normalizedQuery.isEmpty()) {
                            lastNonSearchContentPage = newPage
                        }
                        AppLogger.info(this, "More content loaded: ${result.data.content.size} new items (page $nextPage)")
                    }
                    is Result.Error -> {
                        val msg = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to load more content: $msg", result.exception)
                        _uiState.update { it.copy(isLoadingMore = false, error = msg) }
                    }
                        is Result.Loading -> {}
                    }
                } else {
                    // Search pages use the same query builder and page size as the first search
                    // request.
                    when (val result = searchContentUseCase.searchContent(
                        buildSearchQuery(normalizedQuery, page = nextPage, pageSizeOverride = SEARCH_PAGE_SIZE)
                    )) {
                        is Result.Success -> {
                            val previousContent =
                                (_uiState.value.contentState as? UiState.Success)
                                    ?.data
                                    ?.content
                                    .orEmpty()
                            // Only the new results are filtered before merging. The merged list
                            // then passes through toContentPage, which applies the filter again
                            // and sets the page number to nextPage.
                            val nextContent = filterResultsForCategory(result.data.results)
                            val mergedContent = (previousContent + nextContent).distinctBy { it.id }
                            allContent = mergedContent
                            val newPage = toContentPage(result.data, mergedContent, nextPage)
                            _uiState.update {
                                it.copy(
                                    contentState = UiState.Success(newPage),
                                    isLoadingMore = false
                                )
                            }
                            AppLogger.info(
                                this,
                                "More search results loaded: ${nextContent.size} new items (page $nextPage)"
                            )
                        }
                        is Result.Error -> {
                            val msg = errorHandler.toUserMessage(result.exception)
                            AppLogger.error(this, "Failed to load more search results: $msg", result.exception)
                            _uiState.update { it.copy(isLoadingMore = false, error = msg) }
                        }
                        is Result.Loading -> {}
                    }
                }
            } catch (e: Exception) {
                val msg = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Load more content exception: $msg", e)
                _uiState.update { it.copy(isLoadingMore = false, error = msg) }
            } finally {
                // Runs on success, failure and early return, so the guard never stays set once the
                // request ends.
                isLoadMoreRunning = false
            }
        }
    }

    /**
     * Filtering happens on the server, so a change reloads the category from page 1.
     */
    fun updateFilter(filter: String?) {
        _uiState.update { it.copy(selectedFilter = filter) }
        AppLogger.info(this@CategoryViewModel, "Filter updated: $filter")
    
        loadCategory(currentCategoryId)
    }

    /**
     * Reorders only the items already loaded. The new key is also sent with the next fetch in
     * loadCategory and loadMore.
     */
    fun updateSort(sort: String) {
        _uiState.update { it.copy(selectedSort = sort) }
        AppLogger.info(this@CategoryViewModel, "Sort updated: $sort")
        applySorting()
    }

    /**
     * Flips the direction and reorders the loaded items again.
     */
    fun toggleSortOrder() {
        val newOrder = !_uiState.value.sortAscending
        _uiState.update { it.copy(sortAscending = newOrder) }
        AppLogger.info(this@CategoryViewModel, "Sort order toggled: $newOrder")
        applySorting()
    }

    fun toggleGridSize() {
        val isLarge = !_uiState.value.isLargeGrid
        _uiState.update { it.copy(isLargeGrid = isLarge) }
        AppLogger.info(this@CategoryViewModel, "Grid size toggled: $isLarge")
    }

    /** Stores the query and starts a debounced remote search for it. */
    fun updateSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        AppLogger.info(this@CategoryViewModel, "Search query updated: $query")
        triggerRemoteSearch(query)
    }

    fun updateSelectedBackdrop(url: String?) {
        _uiState.update { it.copy(selectedBackdrop = url) }
        AppLogger.info(this@CategoryViewModel, "Selected backdrop updated: $url")
    }

    /**
     * Clears only the message field. An Error in contentState stays until content is loaded again.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

}
