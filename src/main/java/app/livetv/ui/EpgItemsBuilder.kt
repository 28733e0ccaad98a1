/*
 * Supplies the rows of a lazy list. When invoked with a LazyListScope, it reads the current
 * program list from the shared MutableState and registers one item per program. The key,
 * content-type and content lambdas all receive that same list. The content lambda also gets the
 * state itself, the focus map, the index, both flags and all callbacks.
 */
package app.livetv.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.components.livetv.ItemsIndexedContentLambda
import com.selvemex.tv.presentation.components.livetv.ItemsIndexedKeyLambda
import com.selvemex.tv.presentation.components.livetv.ItemsIndexedTypeLambda
import common.ItemKeyFactory

class EpgItemsBuilder(
    val programs: MutableState<List<EPGProgram>>,
    val index: Int,
    val focusRequesters: Map<String, FocusRequester>,
    val onFocused: Boolean,
    val enabled: Boolean,
    val onIndexChange: () -> Unit,
    val onLeft: (Int) -> Unit,
    val onProgramSelected: () -> Unit,
    val listState: (EPGProgram) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once, so the item count, keys, types and content all come from one list even if the
        // state is replaced while items are registered.
        val list = this.programs.value
        scope.items(
            list.size,
            ItemsIndexedKeyLambda(ItemKeyFactory(8), list),
            ItemsIndexedTypeLambda(list),
            ItemsIndexedContentLambda(
                list,
                this.index,
                this.focusRequesters,
                this.onFocused,
                this.enabled,
                this.onIndexChange,
                this.onLeft,
                this.onProgramSelected,
                this.listState,
                this.programs,
            ),
        )
    }
}
