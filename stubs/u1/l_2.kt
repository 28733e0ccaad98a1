/*
 * Stands in for androidx.compose.ui.focus.FocusManager (the interface) under its shortened name;
 * u1.o_2 holds the library's FocusManager.
 */
package u1

import androidx.compose.ui.focus.FocusManager

interface l_2 : FocusManager
