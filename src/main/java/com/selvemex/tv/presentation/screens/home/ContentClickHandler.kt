/*
 * Routes a clicked content item to one of three navigation callbacks by its type, passing only the
 * item's id: live TV and series each have their own callback, and every other type goes to the
 * general content callback. Each click is logged with the column scope before the callback runs.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.foundation.layout.ColumnScope
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType

class ContentClickHandler(
    private val scope: ColumnScope,
    private val onLiveTvClick: (String) -> Unit,
    private val onSeriesClick: (String) -> Unit,
    private val onContentClick: (String) -> Unit
) : (ContentItem) -> Unit {
    override fun invoke(content: ContentItem) {
        AppLogger.log(scope, "HomeScreen: Clicked on '${content.title}' (ID: ${content.id}) - Type: ${content.type}")
        when (content.type) {
            ContentType.LIVE_TV -> {
                AppLogger.log(scope, "HomeScreen: Navigating to Player for Live TV")
                onLiveTvClick(content.id)
            }
            ContentType.SERIES -> {
                AppLogger.log(scope, "HomeScreen: Navigating to Series Detail")
                onSeriesClick(content.id)
            }
            else -> {
                // Covers every ContentType other than LIVE_TV and SERIES, so any added type lands
                // here by default.
                AppLogger.log(scope, "HomeScreen: Navigating to Content Detail")
                onContentClick(content.id)
            }
        }
    }
}
