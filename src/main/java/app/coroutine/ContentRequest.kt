/*
 * The state of the support screen (its content request, which supportScreen draws): the page
 * shown (RootPage first) and whether a request is being sent (isBusy), while which a new submit
 * is ignored.
 */
package app.coroutine

data class ContentRequest(
    val page: Any,
    val isBusy: Boolean,
)
