/*
 * Serves as the body of two unrelated builder lambdas, fixed by kind when the object is made, with
 * the receiver arriving as p1 on each call. In the handle mode it reads a packed position from the
 * captured object on every call and stores a SelectionHandleInfo built from it and the two flags.
 * In the route mode the captured controller is handed to one content object per screen, and each
 * screen is registered on the builder together with its route pattern and optional named
 * arguments. The same two Boolean flags are reused in the route mode as constructor arguments for
 * some content objects.
 */
package app.ui5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import app.text.SelectionHandleType
import app.download.BrowseScreens
import app.download.ComposableScreens
import app.download.NavArgumentConfigurator
import app.download.NavGraphActionDispatcher
import app.download.NavRouteContent
import app.download.NavigationConfigurator

// Kind 0 sets the semantics of a selection handle; any other kind registers the app's navigation routes.
internal class NavHostLambda(
    private val captured: Any,
    private val startHandle: Boolean,
    private val leftHandle: Boolean,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * captured must be an UpdatePreferences for kind 0 and a d5.a0_2 for any other kind, and p1 a
     * SemanticsPropertyReceiver or a NavGraphBuilder to match; each as cast throws
     * ClassCastException on a mismatch instead of skipping the work.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val updatePreferences = captured as UpdatePreferences
                val scope = p1 as SemanticsPropertyReceiver
                // provide is read at invoke time, not at construction, so the handle info reflects
                // the position current when the semantics block runs.
                val a1 = updatePreferences.provide()
                // Handle type and side come straight from the flags: startHandle true with
                // leftHandle false gives SelectionStart on HandleSide.Right. The visibility test
                // first masks off the top bit of each 32-bit half of a1, so a value differing from
                // the constant only in those two bits also counts as not visible.
                scope.set(
                    CatalogPlaceholder.selectionHandleInfoKey,
                    SelectionHandleInfo(
                        if (startHandle) SelectionHandleType.SelectionStart else SelectionHandleType.SelectionEnd,
                        a1,
                        if (leftHandle) HandleSide.Left else HandleSide.Right,
                        // visible only when the packed position is not the unspecified offset
                        (0x7fffffff7fffffffL and a1) != 9205357640488583168L,
                    ),
                )
            }
            else -> {
                // Every content object below receives this same controller instance, captured once
                // when the lambda was created.
                val navController = captured as d5.a0_2
                val navGraph = p1 as NavGraphBuilder

                // NavRouteContent takes the controller and an index; across this method the
                // indices 0 through 29 each appear exactly once, and not in route order
                // (layout_selection 0, setup_wizard 4, home 5).
                val layoutSelection = NavRouteContent(navController, 0)
                // Every registration passes the builder, the route string, an argument list or
                // null, the content wrapped by j1.e_2 with a constant found on no other route, and
                // a final int. That int is 254 whenever the list is null and 252 whenever one is
                // given; 254 is binary 11111110 and 252 is 11111100, so they differ only in the
                // bit worth 2.
                s5.a_2.o(navGraph, "layout_selection", null, j1.e_2(1234932715, layoutSelection, true), 254)
                val setupWizard = NavRouteContent(navController, 4)
                s5.a_2.o(navGraph, "setup_wizard", null, j1.e_2(-44025438, setupWizard, true), 254)
                val home = NavRouteContent(navController, 5)
                s5.a_2.o(navGraph, "home", null, j1.e_2(-452049053, home, true), 254)

                // newsId sits after ?, a query placeholder in Navigation's route syntax rather
                // than a path segment. A route with one argument goes through w.q_2.x, while
                // routes with several go through w.q_2.y with an array.
                val newsArgs = w.q_2.x(me.a_2.P("newsId", NavArgumentConfigurator(14)))
                val news = NavRouteContent(navController, 7)
                s5.a_2.o(navGraph, "news?newsId={newsId}", newsArgs, j1.e_2(-860072668, news, true), 252)

                // itemId and itemType are path segments, so a navigation string must carry both to
                // match; the other five are query parameters. Five arguments use
                // NavGraphActionDispatcher and the last two NavigationConfigurator, each with an
                // index of its own.
                val detailArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("itemId", NavGraphActionDispatcher(5)),
                        me.a_2.P("itemType", NavGraphActionDispatcher(8)),
                        me.a_2.P("addonBaseUrl", NavGraphActionDispatcher(10)),
                        me.a_2.P("returnFocusSeason", NavGraphActionDispatcher(14)),
                        me.a_2.P("returnFocusEpisode", NavGraphActionDispatcher(19)),
                        me.a_2.P("returnToHomeOnBack", NavigationConfigurator(16)),
                        me.a_2.P("heroBackdropUrl", NavigationConfigurator(17)),
                    ),
                )
                val detail = NavRouteContent(navController, 3)
                // Each name in braces in this pattern matches one entry of detailArgs by exact
                // spelling.
                s5.a_2.o(
                    navGraph,
                    "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}",
                    detailArgs,
                    j1.e_2(-1268096283, detail, true),
                    252,
                )

                // The stream arguments go into a 19-slot array of nullable entries that is then
                // filled one by one; slots 0 to 18 are all assigned before w.q_2.y reads the
                // array, so no null remains. Adding an argument means changing both the size and
                // the assignments.
                val streamArgArray = arrayOfNulls<NamedNavArgument>(19)
                // videoId through contentId use NavigationConfigurator 18 to 29, while contentName
                // through contentLanguage below use NavArgumentConfigurator 0 to 6.
                val videoId = me.a_2.P("videoId", NavigationConfigurator(18))
                val contentType = me.a_2.P("contentType", NavigationConfigurator(19))
                val title = me.a_2.P("title", NavigationConfigurator(20))
                val poster = me.a_2.P("poster", NavigationConfigurator(21))
                val backdrop = me.a_2.P("backdrop", NavigationConfigurator(22))
                val logo = me.a_2.P("logo", NavigationConfigurator(23))
                val season = me.a_2.P("season", NavigationConfigurator(24))
                val episode = me.a_2.P("episode", NavigationConfigurator(25))
                val episodeName = me.a_2.P("episodeName", NavigationConfigurator(26))
                val genres = me.a_2.P("genres", NavigationConfigurator(27))
                val year = me.a_2.P("year", NavigationConfigurator(28))
                val contentId = me.a_2.P("contentId", NavigationConfigurator(29))
                val contentName = me.a_2.P("contentName", NavArgumentConfigurator(0))
                val runtime = me.a_2.P("runtime", NavArgumentConfigurator(1))
                val manualSelection = me.a_2.P("manualSelection", NavArgumentConfigurator(2))
                val returnToDetailOnBack = me.a_2.P("returnToDetailOnBack", NavArgumentConfigurator(3))
                val returnToHomeOnBack = me.a_2.P("returnToHomeOnBack", NavArgumentConfigurator(4))
                val startFromBeginning = me.a_2.P("startFromBeginning", NavArgumentConfigurator(5))
                val contentLanguage = me.a_2.P("contentLanguage", NavArgumentConfigurator(6))
                // Slot order follows the order the arguments were created, which is also the order
                // of their placeholders in the stream pattern.
                streamArgArray[0] = videoId
                streamArgArray[1] = contentType
                streamArgArray[2] = title
                streamArgArray[3] = poster
                streamArgArray[4] = backdrop
                streamArgArray[5] = logo
                streamArgArray[6] = season
                streamArgArray[7] = episode
                streamArgArray[8] = episodeName
                streamArgArray[9] = genres
                streamArgArray[10] = year
                streamArgArray[11] = contentId
                streamArgArray[12] = contentName
                streamArgArray[13] = runtime
                streamArgArray[14] = manualSelection
                streamArgArray[15] = returnToDetailOnBack
                streamArgArray[16] = returnToHomeOnBack
                streamArgArray[17] = startFromBeginning
                streamArgArray[18] = contentLanguage

                val streamArgs = w.q_2.y(streamArgArray.requireNoNulls())
                val stream = NavRouteContent(navController, 6)
                // videoId, contentType and title are path segments and must be present; the other
                // sixteen are query parameters. Path placeholders match a single segment, so a raw
                // value containing a slash would not match this pattern.
                s5.a_2.o(
                    navGraph,
                    "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}",
                    streamArgs,
                    j1.e_2(-1676119898, stream, true),
                    252,
                )

                // Twenty-eight player arguments: streamUrl through videoSize use
                // NavArgumentConfigurator 7 to 29, skipping 14, which newsId took, and the last
                // six use NavGraphActionDispatcher 0 to 4 and 6.
                val playerArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("streamUrl", NavArgumentConfigurator(7)),
                        me.a_2.P("title", NavArgumentConfigurator(8)),
                        me.a_2.P("streamName", NavArgumentConfigurator(9)),
                        me.a_2.P("year", NavArgumentConfigurator(10)),
                        me.a_2.P("headers", NavArgumentConfigurator(11)),
                        me.a_2.P("contentId", NavArgumentConfigurator(12)),
                        me.a_2.P("contentType", NavArgumentConfigurator(13)),
                        me.a_2.P("contentName", NavArgumentConfigurator(15)),
                        me.a_2.P("poster", NavArgumentConfigurator(16)),
                        me.a_2.P("backdrop", NavArgumentConfigurator(17)),
                        me.a_2.P("logo", NavArgumentConfigurator(18)),
                        me.a_2.P("videoId", NavArgumentConfigurator(19)),
                        me.a_2.P("season", NavArgumentConfigurator(20)),
                        me.a_2.P("episode", NavArgumentConfigurator(21)),
                        me.a_2.P("episodeTitle", NavArgumentConfigurator(22)),
                        me.a_2.P("bingeGroup", NavArgumentConfigurator(23)),
                        me.a_2.P("autoPlayNav", NavArgumentConfigurator(24)),
                        me.a_2.P("returnToDetailOnBack", NavArgumentConfigurator(25)),
                        me.a_2.P("returnToHomeOnBack", NavArgumentConfigurator(26)),
                        me.a_2.P("filename", NavArgumentConfigurator(27)),
                        me.a_2.P("videoHash", NavArgumentConfigurator(28)),
                        me.a_2.P("videoSize", NavArgumentConfigurator(29)),
                        me.a_2.P("startFromBeginning", NavGraphActionDispatcher(0)),
                        me.a_2.P("addonName", NavGraphActionDispatcher(1)),
                        me.a_2.P("addonLogo", NavGraphActionDispatcher(2)),
                        me.a_2.P("streamDescription", NavGraphActionDispatcher(3)),
                        me.a_2.P("contentLanguage", NavGraphActionDispatcher(4)),
                        me.a_2.P("externalSubtitles", NavGraphActionDispatcher(6)),
                    ),
                )
                val player = NavRouteContent(navController, 8)
                // streamUrl and title are the only path segments and everything after ? is a query
                // parameter, so the single-segment rule from the stream route applies to these two
                // values, a URL in particular.
                s5.a_2.o(
                    navGraph,
                    "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&contentLanguage={contentLanguage}&drmType={drmType}&drmLicense={drmLicense}&drmHeaders={drmHeaders}&drmKeysJson={drmKeysJson}&drmKeysHex={drmKeysHex}&externalSubtitles={externalSubtitles}&showOverlay={showOverlay}",
                    playerArgs,
                    j1.e_2(-2084143513, player, true),
                    252,
                )

                // search, movies and series receive startHandle, and library, settings and
                // settings_packages below receive leftHandle, so in this mode the flags are passed
                // on to ComposableScreens rather than describing a handle; its indices run 0 to 5.
                val search = ComposableScreens(startHandle, navController, 0)
                s5.a_2.o(navGraph, "search", null, j1.e_2(1802800168, search, true), 254)
                val discover = NavRouteContent(navController, 9)
                s5.a_2.o(navGraph, "discover", null, j1.e_2(1394776553, discover, true), 254)
                val liveTv = NavRouteContent(navController, 10)
                s5.a_2.o(navGraph, "live_tv", null, j1.e_2(986752938, liveTv, true), 254)
                val movies = ComposableScreens(startHandle, navController, 1)
                s5.a_2.o(navGraph, "movies", null, j1.e_2(1348875414, movies, true), 254)
                val series = ComposableScreens(startHandle, navController, 2)
                s5.a_2.o(navGraph, "series", null, j1.e_2(940851799, series, true), 254)
                val kids = NavRouteContent(navController, 11)
                s5.a_2.o(navGraph, "kids", null, j1.e_2(532828184, kids, true), 254)
                val anime = NavRouteContent(navController, 12)
                s5.a_2.o(navGraph, "anime", null, j1.e_2(124804569, anime, true), 254)

                // Both dynamic_category arguments are path segments, so a navigation string must
                // carry a categoryId and a type to match.
                val dynamicArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("categoryId", NavGraphActionDispatcher(7)),
                        me.a_2.P("type", NavGraphActionDispatcher(9)),
                    ),
                )
                val dynamicCategory = NavRouteContent(navController, 13)
                s5.a_2.o(navGraph, "dynamic_category/{categoryId}/{type}", dynamicArgs, j1.e_2(-283219046, dynamicCategory, true), 252)

                val library = ComposableScreens(leftHandle, navController, 3)
                s5.a_2.o(navGraph, "library", null, j1.e_2(-691242661, library, true), 254)
                val vpn = NavRouteContent(navController, 14)
                s5.a_2.o(navGraph, "vpn", null, j1.e_2(-1099266276, vpn, true), 254)
                val settings = ComposableScreens(leftHandle, navController, 4)
                s5.a_2.o(navGraph, "settings", null, j1.e_2(-1507289891, settings, true), 254)
                val settingsPackages = ComposableScreens(leftHandle, navController, 5)
                s5.a_2.o(navGraph, "settings_packages", null, j1.e_2(-1915313506, settingsPackages, true), 254)
                val supportTickets = NavRouteContent(navController, 15)
                s5.a_2.o(navGraph, "support_tickets", null, j1.e_2(1971630175, supportTickets, true), 254)
                val offlineDownloads = NavRouteContent(navController, 16)
                s5.a_2.o(navGraph, "offline_downloads", null, j1.e_2(1585045237, offlineDownloads, true), 254)
                val manageProfiles = NavRouteContent(navController, 17)
                s5.a_2.o(navGraph, "manage_profiles", null, j1.e_2(1177021622, manageProfiles, true), 254)
                val notificationsInbox = NavRouteContent(navController, 18)
                s5.a_2.o(navGraph, "notifications_inbox", null, j1.e_2(768998007, notificationsInbox, true), 254)
                val tmdbSettings = NavRouteContent(navController, 19)
                s5.a_2.o(navGraph, "tmdb_settings", null, j1.e_2(360974392, tmdbSettings, true), 254)
                val themeSettings = NavRouteContent(navController, 20)
                s5.a_2.o(navGraph, "theme_settings", null, j1.e_2(-47049223, themeSettings, true), 254)
                val playbackSettings = NavRouteContent(navController, 21)
                s5.a_2.o(navGraph, "playback_settings", null, j1.e_2(-455072838, playbackSettings, true), 254)
                val about = NavRouteContent(navController, 22)
                s5.a_2.o(navGraph, "about", null, j1.e_2(-863096453, about, true), 254)
                val catalogOrder = NavRouteContent(navController, 23)
                s5.a_2.o(navGraph, "catalog_order", null, j1.e_2(-1271120068, catalogOrder, true), 254)
                val collections = NavRouteContent(navController, 24)
                s5.a_2.o(navGraph, "collections", null, j1.e_2(-1679143683, collections, true), 254)

                // collection_editor takes collectionId as a query parameter, while folder_detail
                // below takes the same name as a path segment, with separate
                // NavGraphActionDispatcher indices, 11 here and 12 there.
                val collectionArgs = w.q_2.x(me.a_2.P("collectionId", NavGraphActionDispatcher(11)))
                val collectionEditor = NavRouteContent(navController, 25)
                s5.a_2.o(navGraph, "collection_editor?collectionId={collectionId}", collectionArgs, j1.e_2(-2087167298, collectionEditor, true), 252)

                val folderArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("collectionId", NavGraphActionDispatcher(12)),
                        me.a_2.P("folderId", NavGraphActionDispatcher(13)),
                    ),
                )
                val folderDetail = NavRouteContent(navController, 26)
                s5.a_2.o(navGraph, "folder_detail/{collectionId}/{folderId}", folderArgs, j1.e_2(1821215060, folderDetail, true), 252)

                val account = NavRouteContent(navController, 27)
                s5.a_2.o(navGraph, "account", null, j1.e_2(1413191445, account, true), 254)
                val authSignIn = NavRouteContent(navController, 28)
                s5.a_2.o(navGraph, "auth_sign_in", null, j1.e_2(1005167830, authSignIn, true), 254)
                val authQrSignIn = NavRouteContent(navController, 29)
                s5.a_2.o(navGraph, "auth_qr_sign_in", null, j1.e_2(597144215, authQrSignIn, true), 254)
                // BrowseScreens is used only for layout_settings and catalog_see_all, with indices
                // 0 and 1.
                val layoutSettings = BrowseScreens(navController, 0)
                s5.a_2.o(navGraph, "layout_settings", null, j1.e_2(189120600, layoutSettings, true), 254)

                // catalogId, addonId and type are path segments and fromSearch the only query
                // parameter; indices 15 to 18 complete the NavGraphActionDispatcher run 0 to 19,
                // each used once in this method.
                val catalogArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("catalogId", NavGraphActionDispatcher(15)),
                        me.a_2.P("addonId", NavGraphActionDispatcher(16)),
                        me.a_2.P("type", NavGraphActionDispatcher(17)),
                        me.a_2.P("fromSearch", NavGraphActionDispatcher(18)),
                    ),
                )
                val catalogSeeAll = BrowseScreens(navController, 1)
                s5.a_2.o(
                    navGraph,
                    "catalog_see_all/{catalogId}/{addonId}/{type}?fromSearch={fromSearch}",
                    catalogArgs,
                    j1.e_2(-218903015, catalogSeeAll, true),
                    252,
                )

                // personId and personName are path segments, so a person name containing a slash
                // would not match; preferCrew is a query parameter.
                val castArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("personId", NavigationConfigurator(9)),
                        me.a_2.P("personName", NavigationConfigurator(10)),
                        me.a_2.P("preferCrew", NavigationConfigurator(11)),
                    ),
                )
                val castDetail = NavRouteContent(navController, 1)
                s5.a_2.o(
                    navGraph,
                    "cast_detail/{personId}/{personName}?preferCrew={preferCrew}",
                    castArgs,
                    j1.e_2(-626926630, castDetail, true),
                    252,
                )

                // entityKind, entityId and entityName are path segments and sourceType a query
                // parameter; NavigationConfigurator 12 to 15 follow the 9 to 11 used for
                // cast_detail.
                val entityArgs = w.q_2.y(
                    arrayOf(
                        me.a_2.P("entityKind", NavigationConfigurator(12)),
                        me.a_2.P("entityId", NavigationConfigurator(13)),
                        me.a_2.P("entityName", NavigationConfigurator(14)),
                        me.a_2.P("sourceType", NavigationConfigurator(15)),
                    ),
                )
                val tmdbEntityBrowse = NavRouteContent(navController, 2)
                s5.a_2.o(
                    navGraph,
                    "tmdb_entity_browse/{entityKind}/{entityId}/{entityName}?sourceType={sourceType}",
                    entityArgs,
                    j1.e_2(-1034950245, tmdbEntityBrowse, true),
                    252,
                )
            }
        }
        // Both branches end here; the Unit result carries no data.
        return Unit
    }
}
