/*
 * The two route helpers ItemNavigator reads. itemRoute opens a home item (kinds 3 to 5): a
 * catalog title its detail page, a continue-watching entry the detail page of its title and a
 * collection folder its folder page, built as the route builders beside it build them
 * (Detail.buildPath; NavigationActions' folder_detail encoding). Its second argument (6, 2 or 4
 * from the compiled callers) changes nothing. toRouteId gives a live channel's stream URL as the
 * player route's stream argument, which ChannelPathBuilder encodes itself: the URL as it is.
 */
package app.broadcast

import app.download.Detail
import app.home.CatalogKey
import app.home.CollectionFolder2
import app.home.ContinueWatchingItem
import app.home.HomeItem
import app.home.InProgressItem
import app.home.NextUp
import java.net.URLEncoder

@Suppress("UNUSED_PARAMETER")
fun itemRoute(item: HomeItem, mask: Int): String =
    when (val content = item.content) {
        is CatalogKey -> Detail.buildPath(content.itemId, content.itemType, content.addonBaseUrl.ifBlank { null })
        is ContinueWatchingItem -> when (val entry = content.entry) {
            is InProgressItem -> Detail.buildPath(entry.progress.contentId, entry.progress.contentType)
            is NextUp -> Detail.buildPath(entry.info.contentId, entry.info.contentType)
        }
        is CollectionFolder2 -> "folder_detail/" + URLEncoder.encode(content.collectionId, "UTF-8").replace("+", "%20") +
            "/" + URLEncoder.encode(content.folderId, "UTF-8").replace("+", "%20")
    }

fun toRouteId(streamUrl: String): String = streamUrl
