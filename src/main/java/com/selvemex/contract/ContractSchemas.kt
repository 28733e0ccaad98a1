/*
 * Exposes a fixed list of 27 contract schema names, kept in alphabetical order with no duplicates,
 * for code that enumerates or matches contract types by name.
 */
package com.selvemex.contract

/** Names of the contract schemas. */
object ContractSchemas {
    /**
     * Built once on first access of the object; matching against it is case-sensitive, so userinfo
     * would not find UserInfo.
     */
    val names: List<String> = listOf(
        "ActiveConnection",
        "ActiveConnectionsResponse",
        "ApiErrorBody",
        "CategoryFilterOption",
        "CategoryFiltersResponse",
        "CategoryResponse",
        "ContentSource",
        "HealthIssue",
        "HealthIssuesResponse",
        "LoginRequest",
        "LoginResponse",
        "PageMeta",
        "PlaybackEndResponse",
        "PlaybackHeartbeatRequest",
        "PlaybackHeartbeatResponse",
        "PlaybackSession",
        "PlaybackSource",
        "ProfileTokenRequest",
        "ProfileTokenResponse",
        "ResellerCreditQuote",
        "ResellerFeatureGrant",
        "StartPlaybackRequest",
        "StreamPublicResponse",
        "SubtitleTrackResponse",
        "UserInfo",
        "UserResponse",
        "UserRole",
    )
}
