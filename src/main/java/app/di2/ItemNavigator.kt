/*
 * Turns a value into one navigation step on a NavController, and the constructor's kind picks
 * which step. Kind 0 sets up NavOptionsBuilder. Kinds 1 and 2 open a live TV channel. Kinds 3 to 5
 * open a HomeItem through itemRoute. Kinds 6 to 8 build routes from a Long or String. Any other
 * kind opens an OfflineDownloadItem. Each branch casts value to the type it expects, so a value of
 * the wrong type for the kind throws ClassCastException. The object keeps no state beyond its two
 * constructor fields.
 */
package app.di2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.broadcast.itemRoute
import app.broadcast.toRouteId
import app.coil.fetch.RouteActionHandler
import app.download.ChannelPathBuilder
import app.download.Detail
import app.download.ConnectAction
import app.downloads.OfflineDownloadItem
import app.home.HomeItem
import app.player2.LiveTvChannelUi

/**
 * Works as a one-argument function, so one class can serve as many different callbacks, told apart
 * only by kind.
 */
class ItemNavigator(val navigator: NavController, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            // Unlike the other kinds, this one does not navigate. It only fills in the options of
            // a navigate call that is already in progress.
            0 -> {
                val navOptionsBuilder = value as NavOptionsBuilder
                // Pops back to the graph's start destination and saves the popped entries' state.
                // Together with launchSingleTop and restoreState this means going back to a
                // destination restores its saved stack and never stacks a second copy on top.
                navOptionsBuilder.popUpTo(this.navigator.graph.startDestinationId) {
                    saveState = true
                }
                navOptionsBuilder.launchSingleTop = true
                navOptionsBuilder.restoreState = true
            }
            1 -> {
                val channelUi = value as LiveTvChannelUi
                val backdropUrl = channelUi.backdropUrl
                val streamUrl = channelUi.streamUrl
                // A null or blank stream URL, for example "   ", takes the stream route (ConnectAction),
                // which is given no stream. Otherwise the URL is passed through toRouteId into a
                // ChannelPathBuilder route. In both cases backdropUrl falls back to imageUrl when
                // it is null.
                if (streamUrl == null || streamUrl.isBlank()) {
                    this.navigator.navigate(
                        ConnectAction.buildPath(
                            channelUi.id,
                            "tv",
                            channelUi.title,
                            channelUi.imageUrl,
                            backdropUrl ?: channelUi.imageUrl,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            channelUi.id,
                            channelUi.title,
                            null,
                            false,
                            true,
                            false,
                            null,
                            418752
                        ),
                        RouteActionHandler(14)
                    )
                } else {
                    // The DRM arguments are read through drmConfiguration with safe calls, so a
                    // channel without DRM passes null for all five of them.
                    this.navigator.navigate(
                        ChannelPathBuilder.build(
                            toRouteId(streamUrl),
                            channelUi.title,
                            "Live TV",
                            null,
                            channelUi.headers,
                            channelUi.id,
                            "tv",
                            channelUi.title,
                            channelUi.imageUrl,
                            backdropUrl ?: channelUi.imageUrl,
                            null,
                            channelUi.id,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            true,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            channelUi.drmConfiguration?.drmType,
                            channelUi.drmConfiguration?.licenseServerUrl,
                            channelUi.drmConfiguration?.drmHeaders,
                            channelUi.drmConfiguration?.drmKeysJson,
                            channelUi.drmConfiguration?.drmKeysHex,
                            null,
                            133821448,
                            1
                        ),
                        RouteActionHandler(13)
                    )
                }
            }
            // Follows the same logic as kind 1 and differs only in the RouteActionHandler
            // arguments: 10 instead of 14 and 9 instead of 13.
            2 -> {
                val channelUi2 = value as LiveTvChannelUi
                val backdropUrl2 = channelUi2.backdropUrl
                val streamUrl2 = channelUi2.streamUrl
                if (streamUrl2 == null || streamUrl2.isBlank()) {
                    this.navigator.navigate(
                        ConnectAction.buildPath(
                            channelUi2.id,
                            "tv",
                            channelUi2.title,
                            channelUi2.imageUrl,
                            backdropUrl2 ?: channelUi2.imageUrl,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            channelUi2.id,
                            channelUi2.title,
                            null,
                            false,
                            true,
                            false,
                            null,
                            418752
                        ),
                        RouteActionHandler(10)
                    )
                } else {
                    this.navigator.navigate(
                        ChannelPathBuilder.build(
                            toRouteId(streamUrl2),
                            channelUi2.title,
                            "Live TV",
                            null,
                            channelUi2.headers,
                            channelUi2.id,
                            "tv",
                            channelUi2.title,
                            channelUi2.imageUrl,
                            backdropUrl2 ?: channelUi2.imageUrl,
                            null,
                            channelUi2.id,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            true,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            channelUi2.drmConfiguration?.drmType,
                            channelUi2.drmConfiguration?.licenseServerUrl,
                            channelUi2.drmConfiguration?.drmHeaders,
                            channelUi2.drmConfiguration?.drmKeysJson,
                            channelUi2.drmConfiguration?.drmKeysHex,
                            null,
                            133821448,
                            1
                        ),
                        RouteActionHandler(9)
                    )
                }
            }
            // Kinds 3, 4 and 5 each pass the HomeItem to itemRoute with a different second
            // argument: 6, 2 and 4.
            3 -> this.navigator.navigate(
                itemRoute(
                    value as HomeItem,
                    6
                )
            )
            4 -> this.navigator.navigate(
                itemRoute(
                    value as HomeItem,
                    2
                )
            )
            5 -> this.navigator.navigate(
                itemRoute(
                    value as HomeItem,
                    4
                )
            )
            // Value must be a boxed Long. For example, 42L gives the route "news?newsId=42".
            6 -> this.navigator.navigate("news?newsId=${(value as Long)}")
            // Value is the String id passed to Detail.buildPath together with "series" and a null
            // third argument.
            7 -> this.navigator.navigate(Detail.buildPath(value as String, "series", null))
            // A null value is allowed here and yields "collection_editor?collectionId=" with an
            // empty id.
            8 -> this.navigator.navigate(
                "collection_editor?collectionId=${value as String? ?: ""}"
            )
            else -> {
                // This branch catches every kind outside 0 to 8, negative ones included, so any
                // such kind must be given an OfflineDownloadItem.
                val offlineDownloadItem = value as OfflineDownloadItem
                val metadata = offlineDownloadItem.metadata
                // Prefer a non-blank metadata title, fall back to the download key
                var title: String?
                if (metadata != null) {
                    title = metadata.title
                    if (title.isBlank()) {
                        title = null
                    }
                    if (title == null) {
                        title = offlineDownloadItem.key
                    }
                } else {
                    title = offlineDownloadItem.key
                }
                val navigationManager = this.navigator
                val url = offlineDownloadItem.url
                // Unlike the live-channel kinds, this passes the download's url as is, without
                // toRouteId. The content type is "movie". Headers, contentId and poster come from
                // metadata, and each is null when metadata is absent.
                val route = ChannelPathBuilder.build(
                    url,
                    title,
                    null,
                    null,
                    metadata?.headers,
                    metadata?.contentId,
                    "movie",
                    title,
                    metadata?.poster,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -500,
                    3
                )
                // Navigates with no second argument, unlike kinds 1 and 2, which pass a
                // RouteActionHandler.
                navigationManager.navigate(route)
            }
        }
    }
}
