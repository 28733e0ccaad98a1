/*
 * The kind of content an issue report is about, with the key the backend files it under (its
 * content_kind and the keys of the report categories it sends). IssueReportCategoryDto is one
 * report category as the backend lists it: its key ("audio", "channel_offline").
 */
package app.account

enum class HomeSection(val key: String) {
    MOVIE("movie"),
    SERIES("series"),
    LIVE_TV("live_tv"),
}

typealias IssueReportCategoryDto = String
