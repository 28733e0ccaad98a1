package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.Category
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentSection
import com.selvemex.tv.domain.model.WatchHistoryItem

/**
 * Data class to hold all home screen data
 */
data class HomeData(
    val featuredContent: ContentItem?,
    val continueWatching: List<WatchHistoryItem>,
    val contentSections: List<ContentSection>,
    val categories: List<Category>
)
