/*
 * Background colours (hex) offered for profile avatars; new profiles and built-in avatars cycle
 * through them in order, starting with the default profile blue.
 */
package com.alsario.tvv3.domain.model

val PROFILE_AVATAR_COLORS: List<String> = listOf(
    "#1E88E5",
    "#E53935",
    "#43A047",
    "#FB8C00",
    "#8E24AA",
    "#00ACC1",
    "#F4511E",
    "#3949AB",
)
