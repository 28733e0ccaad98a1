/*
 * A tab in the people sheet, with its label and focus requester.
 */
package app.detail

import androidx.compose.ui.focus.FocusRequester

data class PeopleTabItem(
    val tab: PersonSheetTab,
    val label: String,
    val focusRequester: FocusRequester,
)
