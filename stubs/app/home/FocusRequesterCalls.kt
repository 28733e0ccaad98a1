// Stands in for Compose UI's FocusRequester.requestFocus() under the shortened name `a()` that
// the home row code calls on a row item's FocusRequester; hands on to the real requestFocus().
package app.home

import androidx.compose.ui.focus.FocusRequester

fun FocusRequester.a(): Boolean = requestFocus()
