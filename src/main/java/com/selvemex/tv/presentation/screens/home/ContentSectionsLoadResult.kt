package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.ContentSection

/**
 * Result of loading content sections - contains the sections and the first error that occurred
 */
data class ContentSectionsLoadResult(
    val sections: List<ContentSection>,
    val firstError: Throwable?
)
