/*
 * Groups HealthIssue entries with critical and warning integer tallies and a checked_at string.
 */
package com.selvemex.contract

import app.annotations.a_2

/**
 * issues defaults to null rather than an empty list, and both tallies default to 0.
 */
data class HealthIssuesResponse(
    @a_2("issues")
    val issues: List<HealthIssue>? = null,
    @a_2("critical")
    val critical: Int = 0,
    @a_2("warning")
    val warning: Int = 0,
    @a_2("checked_at")
    val checkedAt: String? = null,
)
