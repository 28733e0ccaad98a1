/*
 * Renders the lazy-list item that separates the two groups of navigation entries. A 24 dp gap is
 * always drawn, and a faint 1 dp white line plus a second 24 dp gap are added only while
 * isExpanded() on the given state returns true.
 */
package app.home.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import callbacks.ColumnContent
import com.selvemex.tv.presentation.screens.home.components.isExpanded

class NavDividerItem(
    private val visibleState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(24.dp))
        // Collapsed, the item is 24 dp tall; expanded, it is 49 dp (24 + 1 + 24).
        if (visibleState.isExpanded()) {
            // The 8 dp horizontal padding keeps the line short of both edges, and alpha 0.1 keeps
            // it faint.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .height(1.dp)
                    .background(Color.White.copy(alpha = 0.1f))
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
