/*
 * The home screen's layout, chosen in settings and stored by name in the layout preferences.
 */
package com.alsario.tvv3.domain.model

enum class HomeLayout {
    CLASSIC,
    GRID,
    MODERN
}
