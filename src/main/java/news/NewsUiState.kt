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
}
