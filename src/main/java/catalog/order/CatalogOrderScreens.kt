/*
 * Compose UI for the catalog order screen. The screen collects the view model's state. Its list
 * body comes from catalogOrderListContent, which receives the state, the view model, a coroutine
 * scope and the list state, so row actions can reorder rows and scroll the list. Each row is drawn
 * as a rounded card around CatalogOrderItemContent.
 */
package catalog.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme.cardContainerColor

/**
 * Wraps a row's content in a full-width rounded card and passes the callbacks through unchanged.
 */
@Composable
fun CatalogOrderItemRow(
    item: CatalogOrderItem,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onToggle: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardContainerColor())
    ) {
        CatalogOrderItemContent(item, onMoveUp, onMoveDown, onToggle)
    }
}

@Composable
fun CatalogOrderScreen(
    viewModel: CatalogOrderViewModel = hiltViewModel(),
    onBackPress: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // The scope and list state are remembered across recompositions, so every row action gets the
    // same ones.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // A back press goes to the caller's handler.
    BackHandler(onBack = onBackPress)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 48.dp, vertical = 24.dp)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = catalogOrderListContent(uiState, viewModel, scope, listState)
        )
    }
}
