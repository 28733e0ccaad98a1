/*
 * The catalog order screen's list body and row content: one row per catalog with its name and
 * addon, Move up / Move down buttons and a switch that shows or hides the catalog on home.
 */
package catalog.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.ActionCallback
import com.selvemex.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The rows of [uiState], each moving or toggling its catalog through [viewModel]. */
fun catalogOrderListContent(
    uiState: CatalogOrderUiState,
    viewModel: CatalogOrderViewModel,
    scope: CoroutineScope,
    listState: LazyListState
): LazyListScope.() -> Unit = {
    itemsIndexed(uiState.items, key = { _, item -> item.key }) { index, item ->
        CatalogOrderItemRow(
            item = item,
            onMoveUp = CatalogMoveAction(viewModel, item, scope, listState, (index - 1).coerceAtLeast(0)),
            onMoveDown = {
                viewModel.moveItem(1, item.key)
                scope.launch { listState.animateScrollToItem(index + 1) }
            },
            // Kind 27 toggles the item's disable key in the layout store.
            onToggle = { ActionCallback(viewModel, item, 27)() }
        )
    }
}

@Composable
fun CatalogOrderItemContent(
    item: CatalogOrderItem,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onToggle: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(item.catalogName)
            Text(item.addonName)
            if (item.isDisabled) Text(stringResource(R.string.catalog_order_disabled_on_home))
        }
        IconButton(onClick = onMoveUp, enabled = item.canMoveUp) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = stringResource(R.string.cd_move_up))
        }
        IconButton(onClick = onMoveDown, enabled = item.canMoveDown) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = stringResource(R.string.cd_move_down))
        }
        Switch(checked = !item.isDisabled, onCheckedChange = { onToggle() })
    }
}
