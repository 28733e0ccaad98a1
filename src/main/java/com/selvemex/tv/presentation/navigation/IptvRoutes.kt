@file:Suppress("FunctionName")

package com.selvemex.tv.presentation.navigation

/*
 * Routes named by the screens' callbacks (HomeDestination, SearchDestination, DetailDestination,
 * SeasonDestination, LiveTvDestination). Each gives the string route of a
 * destination that NavigationLambda registers, so navigate(String) reaches the graph as it is:
 * no route is added here.
 */

/** "detail/{contentId}" */
fun ContentDetail(contentId: Any): String = "detail/$contentId"

/** "series_detail/{contentId}"; the resume arguments keep their route defaults. */
fun SeriesDetail(contentId: Any): String = "series_detail/$contentId"

/** "player/{contentId}"; type, streamLinkId and startFromBeginning keep their route defaults. */
fun Player(contentId: Any): String = "player/$contentId"

/** "episodic_player/{contentId}/{episodeId}" */
fun SeriesPlayer(seriesId: Any, episodeId: Any): String = "episodic_player/$seriesId/$episodeId"

/** "category/{categoryId}" for the movies category: id 1 (VOD), as the content API takes numeric category ids. */
val Movies: String = "category/1"
