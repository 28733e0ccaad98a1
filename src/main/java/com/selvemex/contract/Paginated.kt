package com.selvemex.contract

import app.annotations.a_2

/** Generic paginated list envelope: {data:[...], page:{...}}. */
data class Paginated<T>(
    @a_2("data")
    val `data`: List<T>? = null,
    @a_2("page")
    val page: PageMeta? = null,
)
