/*
 * Immutable snapshot of the news screen. countUnread rescans items on every read instead of
 * storing a count.
 */
package news

import app.account.NewsItemUi
import app.ads.ListUtils

data class NewsUiState(
    @JvmField val items: List<NewsItemUi>,
    @JvmField val isLoading: Boolean,
    @JvmField val loadFailed: Boolean,
    @JvmField val openedItem: NewsItemUi?,
) {
    val countUnread: Int
        get() {
            var sum = 0
            for (item in items) {
                if (!item.isRead) {
                    // If the count overflows into negative, it is reported through
                    // throwCountOverflow.
                    sum++
                    if (sum < 0) ListUtils.throwCountOverflow()
                }
            }
            return sum
        }

    companion object {
        /**
         * The compiled copy: bit i of [mask] set keeps [state]'s own field i (items, isLoading,
         * loadFailed, openedItem in that order); clear takes the value given.
         */
        @JvmStatic
        fun copyWith(
            state: NewsUiState,
            items: List<NewsItemUi>?,
            isLoading: Boolean,
            loadFailed: Boolean,
            openedItem: NewsItemUi?,
            mask: Int,
        ): NewsUiState = NewsUiState(
            items = if (mask and 1 != 0) state.items else items.orEmpty(),
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            loadFailed = if (mask and 4 != 0) state.loadFailed else loadFailed,
            openedItem = if (mask and 8 != 0) state.openedItem else openedItem,
        )
    }
}
