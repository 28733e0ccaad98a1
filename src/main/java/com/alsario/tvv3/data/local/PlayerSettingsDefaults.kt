/*
 * The values "reset player settings" writes back (SyncCoroutine kind 24): the player settings
 * store's own defaults (PlayerSettingsStore.settingsOf, SubtitleStyleSettings).
 */
package com.alsario.tvv3.data.local

class PlayerSettingsDefaults {
    private val style = SubtitleStyleSettings()

    /** The resize mode of a store that holds none (fit). */
    val resizeMode: Int = 0

    /** The next episode does not start by itself. */
    val autoPlayNext: Boolean = false

    /** Intros are not skipped by themselves. */
    val skipIntro: Boolean = false

    val subtitleSize: Int = style.size
    val subtitleOffset: Int = style.verticalOffset
    val subtitleColor: Int = style.textColor
    val subtitleBackground: Int = style.backgroundColor
}
