/*
 * The click of one list cell (ComposeItemContent): it hands the cell's item to the list's callback,
 * told apart by kind as the compiled lambdas are. Kind 10 opens a news item through the news view
 * model (which marks it read); every other kind (0 companies, 8 previews, 13 channel lists, 22
 * themes, 26 VPN servers, 28 catalogs) calls the callback with the item.
 */
package app.detail

import app.account.NewsItemUi
import news.NewsViewModel

class ItemClickAction(
    @JvmField val target: Any?,
    @JvmField val item: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            10 -> (target as NewsViewModel).openItem(item as NewsItemUi)
            else -> (target as (Any?) -> Any?).invoke(item)
        }
    }
}
