/*
 * Fills a `LazyListScope` when invoked with one. When `showPersonal` is set, it first emits a
 * personal header, one item per personal list, an empty placeholder if there are none, a manage
 * entry and a categories header. Category list items follow in every case. Per-item keys and
 * content types come from helper objects built over the same list that supplies the item count, so
 * keys stay aligned with their indices.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.detail.ComposeItemContent
import app.detail.ListItemAccessor
import app.home.SettingsContentRenderer
import app.library.CollectionContent
import controls.Closeable2

internal class PersonalListsColumn(
    private val showPersonal: Boolean,
    private val personalLists: List<*>,
    private val categoryLists: List<*>,
    private val timestamp: Long?,
    private val onListClick: Function1<Any?, Any?>,
    private val onManage: Function0<Any?>,
    private val title: String,
    private val subtitle: String,
    private val modifier: Closeable2,
    private val onCategoryClick: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as LazyListScope
        // With `showPersonal` false, the column holds only the category items, with no headers or
        // manage entry.
        if (showPersonal) {
            // Fixed string keys must stay distinct from each other, because lazy lists reject
            // duplicate keys.
            p1.item(
                key = "personal-lists-header",
                content = LiveTvStreamHelper.personalHeader,
            )
            p1.items(
                count = personalLists.size,
                key = KeyMapper(ValueMapper(4), personalLists, 2),
                itemContent = composableLambdaInstance(
                    key = 802480018,
                    tracked = true,
                    block = ComposeItemContent(personalLists, timestamp, onListClick, 4),
                ),
                contentType = ListItemAccessor(29, personalLists),
            )
            // The placeholder is emitted in place of the zero personal items, directly below the
            // header.
            if (personalLists.isEmpty()) {
                p1.item(
                    key = "personal-lists-empty",
                    content = LiveTvStreamHelper.personalEmpty,
                )
            }
            // The manage entry is shown whether or not any personal lists exist.
            p1.item(
                key = "personal-lists-manage",
                content = composableLambdaInstance(
                    key = -1328402693,
                    tracked = true,
                    block = SettingsContentRenderer(onManage, 1),
                ),
            )
            p1.item(
                key = "personal-lists-categories-header",
                content = LiveTvStreamHelper.categoriesHeader,
            )
        }
        // The item count comes from `categoryLists`, so the key mapper and content provider must
        // index the same list.
        p1.items(
            count = categoryLists.size,
            key = KeyMapper(ValueMapper(5), categoryLists, 3),
            itemContent = composableLambdaInstance(
                key = 802480018,
                tracked = true,
                block = CollectionContent(categoryLists, title, subtitle, timestamp, modifier, onCategoryClick),
            ),
            contentType = ItemListAdapter(0, categoryLists),
        )
        return Unit
    }
}
