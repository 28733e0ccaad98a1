// Stands in for androidx.tv.material3.TabRow and Tab (not served); a TabRow is a horizontally
// scrolling androidx.compose.foundation Row, and a Tab hands on to androidx.compose.material3.Tab,
// reporting focus through onFocus as the TV tab does.
package androidx.tv.material3

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    tabs: @Composable () -> Unit,
) = Row(
    modifier = modifier.focusGroup().horizontalScroll(rememberScrollState()),
    verticalAlignment = Alignment.CenterVertically,
) { tabs() }

@Composable
fun Tab(
    selected: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = onFocus,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.Tab(
    selected = selected,
    onClick = onClick,
    modifier = modifier.onFocusChanged { if (it.isFocused) onFocus() },
    enabled = enabled,
) { Row(verticalAlignment = Alignment.CenterVertically, content = content) }
