/*
 * Converts each preferences snapshot into an AppFont or AppTheme constant before forwarding it, so
 * downstream always gets a valid enum value.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import kotlinx.coroutines.flow.FlowCollector

/**
 * 保存された名前から[AppFont]（`mode`が0）または[AppTheme]（それ以外）を読み出して下流へ流す`FlowCollector`。
 * 未保存の場合や`valueOf`が`IllegalArgumentException`を投げた場合はデフォルト値
 * （[AppFont.INTER]/[AppTheme.WHITE]）を使う。
 */
class EnumPreferenceMapper(
    private val downstream: FlowCollector<Any>,
    private val keys: AppearanceSettingsKeys,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as p4.b_2
        when (mode) {
            0 -> {
                // valueOf matches names exactly, including case, so a stored "inter" reaches INTER
                // through the catch rather than the elvis default.
                val fontName = preferences.c(keys.fontKey) as String? ?: "INTER"
                val font = try {
                    AppFont.valueOf(fontName)
                } catch (e: IllegalArgumentException) {
                    AppFont.INTER
                }
                downstream.emit(font)
            }
            else -> {
                // A stored name that matches no AppTheme constant throws IllegalArgumentException
                // and is replaced by WHITE, so the flow does not fail.
                val themeName = preferences.c(keys.themeKey) as String? ?: "WHITE"
                val theme = try {
                    AppTheme.valueOf(themeName)
                } catch (e: IllegalArgumentException) {
                    AppTheme.WHITE
                }
                downstream.emit(theme)
            }
        }
    }
}
