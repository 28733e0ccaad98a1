package app.ui.theme

import androidx.compose.material3.Typography

/** Type scale applied by IPTVTheme: the Material 3 baseline scale. */
object ThemeShapes {
    val typography = Typography()
}
