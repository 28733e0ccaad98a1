/*
 * Two-value enum with each constant tagged with its lowercase name through AlternateNames.
 */
package com.selvemex.contract

import app.annotations.AlternateNames

enum class ContentSource {
    @AlternateNames("internal")
    INTERNAL,
    @AlternateNames("xui")
    XUI
}
