/*
 * Lists the accent choices the app offers, each with the label shown to users.
 */
package com.alsario.tvv3.domain.model

/**
 * Selectable app accent.
 */
enum class AppTheme(
    val displayName: String
) {
    CRIMSON("Crimson"),
    OCEAN("Ocean"),
    SKY_BLUE4("Sky Blue4"),
    CYAN4("Cyan4"),
    VIOLET("Violet"),
    EMERALD("Emerald"),
    AMBER("Amber"),
    WHITE("White")
}
