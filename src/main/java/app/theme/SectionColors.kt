/*
 * Colours of the home screen's sections (HomeSections): the section title colour, the count
 * badge's background and content, and the card container. They are the app's fixed colours from
 * AppColors: primary text for titles, the accent behind white badge text, the card background.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val SectionTitleColor: Color = Color(AppColors.textPrimary.toULong())

@Composable
fun badgeBackgroundColor(): Color = Color(AppColors.accent.toULong())

@Composable
fun badgeContentColor(): Color = Color(AppColors.contentOnAccent.toULong())

@Composable
fun cardContainerColor(): Color = Color(AppColors.cardBackground.toULong())
