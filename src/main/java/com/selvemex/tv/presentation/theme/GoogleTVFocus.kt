package com.selvemex.tv.presentation.theme

/** Google-TV focus settings shared by the focusable cards and rows (see app.ui.theme.googleTVFocusable). */
object GoogleTVFocus {
    /** How far a focused item grows. */
    enum class FocusScaleType(val scale: Float) {
        Small(1.05f),
        Medium(1.08f),
        Large(1.1f),
    }
}
