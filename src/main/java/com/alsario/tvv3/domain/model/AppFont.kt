/*
 * Lists the selectable fonts, each carrying its user-facing display name.
 */
package com.alsario.tvv3.domain.model

enum class AppFont(
    val displayName: String
) {
    INTER("Inter"),
    DM_SANS("DM Sans"),
    OPEN_SANS("Open Sans")
}
