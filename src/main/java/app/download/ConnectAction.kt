/*
 * The stream route, "stream/{videoId}/{contentType}/{title}" with its query arguments (the stream
 * picker a title opens before playing). The trailing Int is the compiled callers' default mask;
 * the defaults are the same nulls and false.
 */
package app.download

object ConnectAction {
    @Suppress("UNUSED_PARAMETER")
    fun buildPath(
        videoId: String,
        contentType: String,
        title: String,
        poster: String?,
        backdrop: String?,
        logo: String?,
        season: Int?,
        episode: Int?,
        episodeName: String?,
        genres: String?,
        year: String?,
        contentId: String?,
        contentName: String?,
        runtime: String?,
        returnToDetailOnBack: Boolean,
        returnToHomeOnBack: Boolean,
        startFromBeginning: Boolean,
        contentLanguage: String?,
        mask: Int,
    ): String =
        RouteQuery(
            "stream/" + RouteQuery.segment(videoId) + "/" + RouteQuery.segment(contentType) + "/" +
                RouteQuery.segment(title),
        )
            .add("poster", poster)
            .add("backdrop", backdrop)
            .add("logo", logo)
            .add("season", season)
            .add("episode", episode)
            .add("episodeName", episodeName)
            .add("genres", genres)
            .add("year", year)
            .add("contentId", contentId)
            .add("contentName", contentName)
            .add("runtime", runtime)
            .add("returnToDetailOnBack", returnToDetailOnBack)
            .add("returnToHomeOnBack", returnToHomeOnBack)
            .add("startFromBeginning", startFromBeginning)
            .add("contentLanguage", contentLanguage)
            .toString()
}
