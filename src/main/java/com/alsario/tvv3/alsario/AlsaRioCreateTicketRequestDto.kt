/*
 * Request body for opening a ticket; title, description, priority and category are all required
 * strings with no defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCreateTicketRequestDto(
    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "priority")
    val priority: String,

    @Json(name = "category")
    val category: String
)
