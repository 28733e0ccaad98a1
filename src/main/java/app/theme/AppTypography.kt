/*
 * Builds the app's text styles: three font families are each made from one variable font resource
 * at four weights, fontFamilyFor picks one by AppFont, and typography turns a family into a full
 * TextStyles set. The families are created once, in declaration order, and shared by every caller.
 * typography has no cache, so each call allocates new styles.
 */
package app.theme

import app.di.FontFactory
import app.ui.dispatch.TextStyle
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.AppFont
import font.FontFamily
import font.FontResource
import font.ThemeColors
import ui.style.TextStyles
import units.SpUnits
import util.HexUtils

object AppTypography {

    /**
     * Every entry is the same variable font resource at a different weight, and the order regular,
     * medium, semiBold, bold fixes each font's slot in the list.
     */
    val interFamily: FontFamily = run {
      val weights =
        arrayOf(ThemeColors.regular, ThemeColors.medium, ThemeColors.semiBold, ThemeColors.bold)
      // The array size of 4 must match weights.size: a fifth weight would throw
      // ArrayIndexOutOfBoundsException at object load, and one fewer would leave a null slot.
      FontFamily(HexUtils.asList(arrayOfNulls<FontResource>(4).also { arr ->
        for (i in weights.indices) {
          val font = FontFactory.createFont(R.font.inter_variable, weights[i])
          arr[i] = font
        }
      }))
    }

    /**
     * Built exactly like interFamily from dm_sans_variable; keep the weight lists identical so
     * every family offers the same weights.
     */
    val dmSansFamily: FontFamily = run {
      val weights =
        arrayOf(ThemeColors.regular, ThemeColors.medium, ThemeColors.semiBold, ThemeColors.bold)
      FontFamily(HexUtils.asList(arrayOfNulls<FontResource>(4).also { arr ->
        for (i in weights.indices) {
          val font = FontFactory.createFont(R.font.dm_sans_variable, weights[i])
          arr[i] = font
        }
      }))
    }

    /**
     * Same construction again; the three blocks differ only in the resource id.
     */
    val openSansFamily: FontFamily = run {
      val weights =
        arrayOf(ThemeColors.regular, ThemeColors.medium, ThemeColors.semiBold, ThemeColors.bold)
      FontFamily(HexUtils.asList(arrayOfNulls<FontResource>(4).also { arr ->
        for (i in weights.indices) {
          val font = FontFactory.createFont(R.font.opensans_variable, weights[i])
          arr[i] = font
        }
      }))
    }

    /**
     * Must stay below the family properties, since object initialisers run top to bottom and an
     * earlier position would read interFamily before it is set.
     */
    init {
        // Builds the Inter typography once at load; the result is not kept.
        typography(interFamily)
    }

    /** Resolve the [FontFamily] for a given [AppFont] selection. */
    fun fontFamilyFor(font: AppFont): FontFamily = when (font) {
        // No else branch exists, so adding an AppFont constant stops compilation until it gets a
        // family here.
        AppFont.INTER -> interFamily
        AppFont.DM_SANS -> dmSansFamily
        AppFont.OPEN_SANS -> openSansFamily
    }

    /**
     * Every style shares family f, so changing the app font changes faces but never sizes; weight
     * falls with role, from bold display to regular body.
     */
    fun typography(f: FontFamily): TextStyles {
    // Line height sits 8 sp above font size down to 16 sp text (48 to 56, 16 to 24), then 6 sp at
    // 14 and 4 sp at 12 and 10 (10 to 14). Only displayLarge has negative tracking.
    return TextStyles(
        displayLarge = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(48),
          fontWeight = ThemeColors.bold,
          lineHeight = SpUnits.sp(56),
          letterSpacing = SpUnits.spOf(-0.5)
      ),
      displayMedium = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(36),
          fontWeight = ThemeColors.bold,
          lineHeight = SpUnits.sp(44),
          letterSpacing = SpUnits.sp(0),
      ),
      headlineLarge = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(28),
          fontWeight = ThemeColors.semiBold,
          lineHeight = SpUnits.sp(36),
          letterSpacing = SpUnits.sp(0),
      ),
      headlineMedium = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(24),
          fontWeight = ThemeColors.semiBold,
          lineHeight = SpUnits.sp(32),
          letterSpacing = SpUnits.sp(0),
      ),
      titleLarge = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(20),
          fontWeight = ThemeColors.medium,
          lineHeight = SpUnits.sp(28),
          letterSpacing = SpUnits.sp(0),
      ),
      titleMedium = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(16),
          fontWeight = ThemeColors.medium,
          lineHeight = SpUnits.sp(24),
          letterSpacing = SpUnits.spOf(0.15)
      ),
      titleSmall = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(14),
          fontWeight = ThemeColors.medium,
          lineHeight = SpUnits.sp(20),
          letterSpacing = SpUnits.spOf(0.1)
      ),
      bodyLarge = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(16),
          fontWeight = ThemeColors.regular,
          lineHeight = SpUnits.sp(24),
          letterSpacing = SpUnits.spOf(0.5)
      ),
      bodyMedium = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(14),
          fontWeight = ThemeColors.regular,
          lineHeight = SpUnits.sp(20),
          letterSpacing = SpUnits.spOf(0.25)
      ),
      bodySmall = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(12),
          fontWeight = ThemeColors.regular,
          lineHeight = SpUnits.sp(16),
          letterSpacing = SpUnits.spOf(0.4)
      ),
      labelLarge = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(14),
          fontWeight = ThemeColors.medium,
          lineHeight = SpUnits.sp(20),
          letterSpacing = SpUnits.spOf(0.1)
      ),
      labelMedium = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(12),
          fontWeight = ThemeColors.medium,
          lineHeight = SpUnits.sp(16),
          letterSpacing = SpUnits.spOf(0.5)
      ),
      labelSmall = TextStyle(
          fontFamily = f,
          fontSize = SpUnits.sp(10),
          fontWeight = ThemeColors.medium,
          lineHeight = SpUnits.sp(14),
          letterSpacing = SpUnits.spOf(0.5)
      )
    )
    }
}
