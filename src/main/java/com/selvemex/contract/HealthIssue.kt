/*
 * Models one health issue as a flat data class.
 */
package com.selvemex.contract

import app.annotations.a_2

/**
 * Every property has a default, text fields null and count 0L, so a no-argument instance is valid.
 */
data class HealthIssue(
    @a_2("key")
    val key: String? = null,
    @a_2("severity")
    val severity: String? = null,
    @a_2("title")
    val title: String? = null,
    @a_2("detail")
    val detail: String? = null,
    @a_2("count")
    val count: Long = 0L,
    @a_2("section")
    val section: String? = null,
)
