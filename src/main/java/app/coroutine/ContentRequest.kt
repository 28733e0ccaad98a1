/*
 * The state of the content-request screen: the page shown (RootPage first) and whether a request
 * is being sent (isBusy), while which a new submit is ignored.
 */
package app.coroutine

data class ContentRequest(
    val page: Any,
    val isBusy: Boolean,
)
