/*
 * Where a hero banner leads when chosen: a category, a live channel, a content item, an external
 * URL, or nowhere.
 */
package app.account

enum class DestinationType {
    CATEGORY,
    LIVE_CHANNEL,
    CONTENT,
    EXTERNAL_URL,
    NONE
}
