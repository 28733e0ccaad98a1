/*
 * Renders one lazy-list row per index: it looks up the nav item at that index and passes it to
 * ModernNavItemRow with its selection flag, expansion flag, focus hook, settings handler and
 * action bundle. Every row reads the same expandedState, so changing it affects all rows together.
 */
package com.selvemex.tv.presentation.screens.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.home.navigation.NavItem
import app.home.navigation.NavItemActions
import app.home.navigation.NavItemClickAction

private class ItemsIndexedRowContent(
    private val items: List<NavItem>,
    private val selectedId: String,
    private val focusRequesters: Map<String, FocusRequester>,
    private val selectionState: MutableState<String?>,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val tertiaryAction: () -> Unit,
    private val labels: Map<String, String>,
    private val onChange: (String) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val settingsState: MutableState<String?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list and must lie within items, or this lookup throws.
        val item = items[index]
        // getValue throws if no FocusRequester is registered for the item's id, so the map needs
        // one per item. Reading expandedState.value here makes the row recompose when that state
        // changes.
        ModernNavItemRow(
            item = item,
            isSelected = selectedId == item.id,
            isExpanded = expandedState.value,
            modifier = Modifier.focusRequester(focusRequesters.getValue(item.id)),
            onSettings = NavItemClickAction(item, settingsState, selectionState, 0),
            actions = NavItemActions(item, primaryAction, secondaryAction, tertiaryAction, labels, onChange),
        )
    }
}
