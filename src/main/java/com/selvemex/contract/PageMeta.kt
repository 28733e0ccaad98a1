package com.selvemex.contract

import app.annotations.a_2

/** Pagination metadata shape. */
data class PageMeta(
    @a_2("limit")
    val limit: Long = 0L,
    @a_2("offset")
    val offset: Long = 0L,
    @a_2("total")
    val total: Long = 0L,
    @a_2("has_more")
    val hasMore: Boolean = false,
)
