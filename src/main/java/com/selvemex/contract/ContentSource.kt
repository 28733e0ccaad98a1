/*
 * Two-value enum with each constant tagged with its lowercase name through AlternateNames.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

enum class ContentSource {
    @AlternateNames("internal")
    INTERNAL,
    @AlternateNames("xui")
    XUI
}
