/*
 * Two-value enum with each constant tagged with its lowercase name through AlternateNames.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames
import com.squareup.moshi.Json

enum class ContentSource {
    @AlternateNames("internal") @Json(name = "internal")
    INTERNAL,
    @AlternateNames("xui") @Json(name = "xui")
    XUI
}
