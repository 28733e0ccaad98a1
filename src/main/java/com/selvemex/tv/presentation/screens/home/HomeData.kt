package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.ContentItem

/**
 * Data class to hold all home screen data
 */
data class HomeData(
    val featuredContent: ContentItem?,
    val continueWatching: List<ContentItem>,
    val contentSections: List<ContentSection>,
    val categories: List<String>
)
