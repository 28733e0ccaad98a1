/*
 * Works as a one-argument callback whose behaviour is fixed by caseIndex at construction. Cases 0
 * to 2 treat the argument as a NavGraphBuilder and register destinations. Case 0 builds the top
 * level and passes new instances with case 1 or 2 as builders, so the same class fills in the
 * nested auth and main graphs. The other cases take an id or a WatchHistoryItem and call navigate
 * with a route string that must match a pattern declared in case 2. Those patterns and the strings
 * built here have to change together.
 */
package com.selvemex.tv.presentation.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selvemex.tv.domain.model.WatchHistoryItem

/**
 * Shared navigation callback: cases 0-2 build the navigation graphs, the other cases
 * navigate to a destination built from the passed value.
 */
class NavigationLambda(
    val navController: NavHostController,
    val caseIndex: Int,
) : (Any) -> Unit {
    /**
     * Each casting branch throws ClassCastException if it is given a value of another type; cases
     * 3 to 6 and 8 to 12 accept any value and put its toString into the route.
     */
    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                (p1 as androidx.navigation.NavGraphBuilder).composable(
                    route = "splash",
                    content = IptvRouteBuilder(navController, 0)
                )
                // The cast in the statement above smart-casts the argument to NavGraphBuilder, so
                // navigation can be called on it here without casting again.
                p1.navigation(
                    startDestination = "device_registration",
                    route = "auth",
                    builder = NavigationLambda(navController, 1),
                )
                // main starts at home, so navigating to the main route opens home;
                // NavCommandLambda navigates to main on this basis.
                p1.navigation(
                    startDestination = "home",
                    route = "main",
                    builder = NavigationLambda(navController, 2),
                )
                p1.composable(
                    route = "profile",
                    content = IptvProfileRoute(navController)
                )
                return Unit
            }
            1 -> {
                (p1 as androidx.navigation.NavGraphBuilder).composable(
                    route = "user_login",
                    content = AuthRouteContent(navController)
                )
                p1.composable(
                    route = "device_registration",
                    content = IptvRouteBuilder(navController, 1)
                )
                // The token is a required path segment, so only routes of the form
                // activation/<token> match this destination.
                p1.composable(
                    route = "activation/{token}", 
                    arguments = listOf(navArgument("token") { type = NavType.StringType }),
                    content = IptvRouteBuilder(navController, 2)
                )
                return Unit
            }
            2 -> {
                val builder = p1 as androidx.navigation.NavGraphBuilder
                builder.composable("home", content = HomeDestination(navController))
                builder.composable("search", content = SearchDestination(navController))
                builder.composable(
                    route = "detail/{contentId}", 
                    arguments = listOf(navArgument("contentId") { type = NavType.StringType }),
                    content = DetailDestination(navController)
                )
                // contentId is a path segment and the other three are query parameters, so a plain
                // route like player/42 matches, and startFromBeginning then takes its default of
                // false.
                builder.composable(
                    route = "player/{contentId}?type={type}&streamLinkId={streamLinkId}&startFromBeginning={startFromBeginning}",
                    arguments = listOf(
                        navArgument("contentId") { type = NavType.StringType },
                        navArgument("type") {
                            type = NavType.StringType
                            nullable = true
                        },
                        navArgument("streamLinkId") {
                            type = NavType.StringType
                            nullable = true
                        },
                        navArgument("startFromBeginning") {
                            type = NavType.BoolType
                            defaultValue = false
                        },
                    ),
                    content = IptvRouteBuilder(navController, 7)
                )
                // This pattern takes only contentId and is what the else branch below navigates
                // to; the next pattern adds episodeId as a second path segment.
                builder.composable(
                    route = "episodic_player/{contentId}", 
                    arguments = listOf(navArgument("contentId") { type = NavType.StringType }),
                    content = IptvRouteBuilder(navController, 3)
                )
                builder.composable(
                    route = "episodic_player/{contentId}/{episodeId}?startFromBeginning={startFromBeginning}",
                    arguments = listOf(
                        navArgument("contentId") { type = NavType.StringType },
                        navArgument("episodeId") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                        navArgument("startFromBeginning") {
                            type = NavType.BoolType
                            defaultValue = false
                        },
                    ),
                    content = IptvRouteBuilder(navController, 4)
                )
                builder.composable(
                    route = "category/{categoryId}", 
                    arguments = listOf(navArgument("categoryId") { type = NavType.StringType }),
                    content = CategoryRouteContent(navController)
                )
                builder.composable("settings", content = SettingsRouteContent(navController))
                builder.composable("device_management", content = IptvRouteBuilder(navController, 5))
                builder.composable("live_tv", content = LiveTvDestination(navController))
                builder.composable("events", content = EventsDestination(navController))
                builder.composable(
                    route = "live_tv_direct",
                    content = IptvRouteBuilder(navController, 6)
                )
                // All five resume arguments have defaults, so series_detail/<id> alone matches and
                // gives empty episode id and title, progress 0 and season and episode -1; case 7
                // below fills them in from a history item.
                builder.composable(
                    route = "series_detail/{contentId}?resumeEpisodeId={resumeEpisodeId}&resumeProgress={resumeProgress}&resumeSeason={resumeSeason}&resumeEpisode={resumeEpisode}&resumeEpisodeTitle={resumeEpisodeTitle}",
                    arguments = listOf(
                        navArgument("contentId") { type = NavType.StringType },
                        navArgument("resumeEpisodeId") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                        navArgument("resumeProgress") {
                            type = NavType.FloatType
                            defaultValue = 0f
                        },
                        navArgument("resumeSeason") {
                            type = NavType.IntType
                            defaultValue = -1
                        },
                        navArgument("resumeEpisode") {
                            type = NavType.IntType
                            defaultValue = -1
                        },
                        navArgument("resumeEpisodeTitle") {
                            type = NavType.StringType
                            defaultValue = ""
                        },
                    ),
                    content = SeriesDestination(navController)
                )
                builder.composable(
                    route = "season_detail/{seasonId}", 
                    arguments = listOf(navArgument("seasonId") { type = NavType.StringType }),
                    content = SeasonDestination(navController)
                )
                return Unit
            }
            3 -> {
                // For the value abc the route is detail/abc; cases 8 and 11 build the same route.
                navController.navigate("detail/$p1")
                return Unit
            }
            4 -> {
                // No query part is added, so the player opens with startFromBeginning false; cases
                // 9, 12 and 14 build the same route.
                navController.navigate("player/$p1")
                return Unit
            }
            5 -> {
                navController.navigate("category/$p1")
                return Unit
            }
            6 -> {
                // Only the contentId segment is set, so every resume argument takes its default;
                // cases 10 and 13 do the same.
                navController.navigate("series_detail/$p1")
                return Unit
            }
            7 -> {
                // Builds the series_detail route with every resume argument filled in from the
                // history item.
                val item = p1 as WatchHistoryItem
                // Uri.encode percent-encodes the title so that spaces, & or ? in it cannot split
                // the query string; a null title becomes an empty value.
                val encodedEpisodeTitle = Uri.encode(item.episodeTitle.orEmpty())
                // For contentId s1, episodeId null, progress 0.25, season 2, episode null and
                // title A & B the route is
                // series_detail/s1?resumeEpisodeId=&resumeProgress=0.25&resumeSeason=2&resumeEpisode=-1&resumeEpisodeTitle=A%20%26%20B;
                // a null season or episode becomes -1, the same value as the declared default.
                navController.navigate(
                    "series_detail/${item.contentId}?resumeEpisodeId=" +
                        "${item.episodeId.orEmpty()}&resumeProgress=${item.progress}" +
                        "&resumeSeason=${item.seasonNumber ?: -1}" +
                        "&resumeEpisode=${item.episodeNumber ?: -1}" +
                        "&resumeEpisodeTitle=$encodedEpisodeTitle",
                )
                return Unit
            }
            8 -> {
                navController.navigate("detail/$p1")
                return Unit
            }
            9 -> {
                navController.navigate("player/$p1")
                return Unit
            }
            10 -> {
                navController.navigate("series_detail/$p1")
                return Unit
            }
            11 -> {
                navController.navigate("detail/$p1")
                return Unit
            }
            12 -> {
                navController.navigate("player/$p1")
                return Unit
            }
            13 -> {
                val contentId = p1 as String
                navController.navigate("series_detail/$contentId")
                return Unit
            }
            14 -> {
                val channelId = p1 as String
                navController.navigate("player/$channelId")
                return Unit
            }
            15 -> {
                // Here the value must be a Long, not a String; for 123 the route is
                // player/123?type=schedule, which sets the type query argument.
                val programId = p1 as Long
                navController.navigate("player/$programId?type=schedule")
                return Unit
            }
            16 -> {
                val channelId = p1 as String
                navController.navigate("player/$channelId") {
                    // launchSingleTop keeps a second player entry from being stacked when the
                    // player destination is already on top of the back stack.
                    launchSingleTop = true
                }
                return Unit
            }
            17 -> {
                val episodeId = p1 as String
                // Same route shape as case 15 but with a String id and type=episode, for example
                // player/e7?type=episode.
                navController.navigate("player/$episodeId?type=episode")
                return Unit
            }
            else -> {
                // Every index not listed, negatives included, ends here and needs a String; the
                // route matches the single-segment episodic_player pattern, for example
                // episodic_player/abc.
                val id = p1 as String
                navController.navigate("episodic_player/$id")
                return Unit
            }
        }
    }
}
