/*
 * The detail route, "detail/{itemId}/{itemType}" with its optional query arguments. The auto
 * trailer URL the callers hand over is the hero backdrop the detail screen opens on
 * (heroBackdropUrl). The form with a trailing Int takes the compiled callers' default mask; the
 * defaults are the same nulls and false.
 */
package app.download

object Detail {
    fun buildPath(
        itemId: String,
        itemType: String,
        addonBaseUrl: String? = null,
        returnFocusSeason: Int? = null,
        returnFocusEpisode: Int? = null,
        returnToHomeOnBack: Boolean = false,
        autoTrailerUrl: String? = null,
    ): String =
        RouteQuery("detail/" + RouteQuery.segment(itemId) + "/" + RouteQuery.segment(itemType))
            .add("addonBaseUrl", addonBaseUrl)
            .add("returnFocusSeason", returnFocusSeason)
            .add("returnFocusEpisode", returnFocusEpisode)
            .add("returnToHomeOnBack", returnToHomeOnBack)
            .add("heroBackdropUrl", autoTrailerUrl)
            .toString()

    @Suppress("UNUSED_PARAMETER")
    fun buildPath(
        itemId: String,
        itemType: String,
        addonBaseUrl: String?,
        returnFocusSeason: Int?,
        returnFocusEpisode: Int?,
        returnToHomeOnBack: Boolean,
        autoTrailerUrl: String?,
        mask: Int,
    ): String = buildPath(itemId, itemType, addonBaseUrl, returnFocusSeason, returnFocusEpisode, returnToHomeOnBack, autoTrailerUrl)
}
