/*
 * The typography ProvideAppTheme applies for the chosen app font: AppTypography's styles over that
 * font's family.
 */
package app.theme

import com.alsario.tvv3.domain.model.AppFont
import ui.style.TextStyles

fun appTypography(font: AppFont): TextStyles = AppTypography.typography(AppTypography.fontFamilyFor(font))
