/*
 * Decides where navigation goes after a stream screen reports a season and episode, using the
 * navigateBack flag and the string arguments read from entry. Arguments are parsed once at the
 * top. Each branch then either calls navigator.e(), writes detailFocusSeason and
 * detailFocusEpisode through navigator.b() before calling e(), or passes a Detail or ConnectAction
 * path to navigator.c with a RouteActionHandler. Missing or unparsable arguments turn into null,
 * false or the empty string rather than failing.
 */
package app.download

import app.coil.fetch.RouteActionHandler
import content.ContentTypes
import d5.a0_2

class StreamRouteHandler(@JvmField val entry: d5.j, @JvmField val navigator: a0_2) : (String?, Int?, Int?, Boolean) -> Unit {
    override fun invoke(videoId: String?, requestedSeason: Int?, requestedEpisode: Int?, navigateBack: Boolean) {
        val arguments = entry.m.a()
        val seasonArg = arguments?.getString("season")
        // Season and episode arrive as strings and go through toIntOrNull. So "2" becomes 2, while
        // "" or "S2" becomes null, the same as a missing key.
        val bundleSeason = if (arguments != null && seasonArg != null) seasonArg.toIntOrNull() else null
        val episodeArg = arguments?.getString("episode")
        val bundleEpisode = if (arguments != null && episodeArg != null) episodeArg.toIntOrNull() else null
        // True when a season or episode was requested that differs from the one in the route arguments
        val selectionChanged = (requestedSeason != null || requestedEpisode != null) && (requestedSeason != bundleSeason || requestedEpisode != bundleEpisode)
        val returnToDetailArg = arguments?.getString("returnToDetailOnBack")
        // toBooleanStrictOrNull accepts only the exact lowercase text. So "true" gives true, but
        // "TRUE" or "1" gives null and therefore false.
        val returnToDetail = if (arguments != null && returnToDetailArg != null) returnToDetailArg.toBooleanStrictOrNull() == true else false
        val returnToHomeArg = arguments?.getString("returnToHomeOnBack")
        val returnToHome = if (arguments != null && returnToHomeArg != null) returnToHomeArg.toBooleanStrictOrNull() == true else false
        val contentType = arguments?.getString("contentType") ?: ""
        val contentId = arguments?.getString("contentId") ?: ""
        // Requested values take priority and argument values fill the gaps. For example,
        // requestedSeason 3 with requestedEpisode null and argument episode 5 gives season 3,
        // episode 5, while selectionChanged is still true because null differs from 5.
        val season = requestedSeason ?: bundleSeason
        val episode = requestedEpisode ?: bundleEpisode
        if (selectionChanged && navigateBack) {
            // Only a series with a non-blank contentId and returnToDetailOnBack set to true gets
            // past this check; anything else just calls e().
            if (!returnToDetail || !ContentTypes.isSeries(contentType) || contentId.isBlank()) {
                this.navigator.e()
                return
            }
            val creator = this.navigator.b()
            val currentEntryState = creator?.g
            val route = currentEntryState?.g?.e as String?
            val fromDetail = creator != null && currentEntryState != null && route != null && route.startsWith("detail/", false)
            // Runs only when the route string reached through navigator.b().g starts with
            // "detail/", compared case-sensitively. The chosen season and episode are then written
            // under detailFocusSeason and detailFocusEpisode before e(). Each write calls
            // navigator.b() again instead of reusing the first result.
            if (fromDetail) {
                val navBackStackEntry = this.navigator.b()
                if (navBackStackEntry != null) {
                    val savedState = navBackStackEntry.b()
                    if (savedState != null) {
                        savedState.c("detailFocusSeason", season)
                    }
                }
                val navBackStackEntry2 = this.navigator.b()
                if (navBackStackEntry2 != null) {
                    val savedState2 = navBackStackEntry2.b()
                    if (savedState2 != null) {
                        savedState2.c("detailFocusEpisode", episode)
                    }
                }
                this.navigator.e()
                return
            }
            this.navigator.c(Detail.buildPath(contentId, contentType, null, season, episode, returnToHome, null, 64), RouteActionHandler(15))
        } else if (selectionChanged && !navigateBack) {
            // The videoId parameter wins over the videoId argument, which wins over the empty
            // string. If the result or contentType is blank, ConnectAction is skipped and e() is
            // called.
            val streamVideoId = videoId ?: (arguments?.getString("videoId") ?: "")
            if (!streamVideoId.isBlank() && !contentType.isBlank()) {
                val title = arguments?.getString("title") ?: ""
                this.navigator.c(ConnectAction.buildPath(streamVideoId, contentType, title, arguments?.getString("poster"), arguments?.getString("backdrop"), arguments?.getString("logo"), season, episode, null, null, arguments?.getString("year"), if (!contentId.isBlank()) contentId else null, arguments?.getString("contentName"), null, returnToDetail, returnToHome, false, null, 402176), RouteActionHandler(16))
            } else {
                this.navigator.e()
            }
        } else {
            // The template given to a0_2.f must match the stream route text exactly, placeholders
            // included. When f returns true, nothing else runs.
            val popped = a0_2.f(this.navigator, "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}", false)
            if (popped) {
                return
            }
            if (!returnToDetail || !ContentTypes.isSeries(contentType) || contentId.isBlank()) {
                this.navigator.e()
                return
            }
            val currentEntry = this.navigator.b()
            val currentDestination = currentEntry?.g
            val currentRoute = currentDestination?.g?.e as String?
            if (currentEntry == null || currentDestination == null || currentRoute == null || !currentRoute.startsWith("detail/", false)) {
                // If there is no current route beginning with "detail/", a Detail path is sent
                // with RouteActionHandler(17). Otherwise the focus keys are written and e() is
                // called, as in the first branch.
                this.navigator.c(Detail.buildPath(contentId, contentType, null, season, episode, returnToHome, null, 64), RouteActionHandler(17))
                return
            }
            val navBackStackEntry4 = this.navigator.b()
            if (navBackStackEntry4 != null) {
                val savedState3 = navBackStackEntry4.b()
                if (savedState3 != null) {
                    savedState3.c("detailFocusSeason", season)
                }
            }
            val navBackStackEntry5 = this.navigator.b()
            if (navBackStackEntry5 != null) {
                val savedState4 = navBackStackEntry5.b()
                if (savedState4 != null) {
                    savedState4.c("detailFocusEpisode", episode)
                }
            }
            this.navigator.e()
        }
    }
}
