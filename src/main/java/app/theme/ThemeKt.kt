/*
 * Feeds the chosen theme into Compose and resolves strings that may be overridden remotely.
 * ProvideAppTheme builds ThemeColors from the palette for the theme and maps it into a dark
 * Material scheme and an extended accent set. It reads the override map from AuthViewModel and
 * publishes all four values through static composition locals before applying MaterialTheme. The
 * string helpers read LocalStringOverrides, so they must run inside ProvideAppTheme. Overrides are
 * keyed by resource entry name, and a formatted override is used only when it can be formatted
 * with the same arguments as the resource string.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.darkColorScheme
import app.account.AuthViewModel
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import java.util.Locale

/**
 * Provides the theme colors, the app color accents, the selected [AppTheme] and the remote string
 * overrides down the tree, and applies the Material theme built from [theme] and [font].
 */
@Composable
fun ProvideAppTheme(theme: AppTheme, font: AppFont, content: @Composable () -> Unit) {
    val palette = ThemePalettes.paletteFor(theme)
    val themeColors = ThemeColors(palette)
    val colorScheme = darkColorScheme(
        primary = themeColors.primary,
        onPrimary = themeColors.onPrimary,
        secondary = themeColors.accent,
        onSecondary = themeColors.accentLight,
        background = themeColors.background,
        onBackground = themeColors.onBackground,
        surface = themeColors.surface,
        onSurface = themeColors.onBackground,
        surfaceVariant = themeColors.surfaceVariant,
        onSurfaceVariant = themeColors.onSurfaceVariant,
        error = themeColors.error,
    )

    // The extended set gives theme slots other roles: secondary and tertiary carry the elevated
    // and card backgrounds, and error and errorContainer carry the two gray text tones.
    val extended = AlsaRioExtendedColors(
        secondary = themeColors.backgroundElevated,
        tertiary = themeColors.backgroundCard,
        error = themeColors.onSurfaceVariant,
        errorContainer = themeColors.textMuted,
        textPrimary = themeColors.textPrimary,
        textSecondary = themeColors.textSecondary,
        highlight = themeColors.highlight,
    )

    // Remote string overrides, keyed by resource entry name.
    val authViewModel: AuthViewModel = hiltViewModel()
    // Each new override map recomposes this provider; because the locals are static, all content
    // below recomposes, not just the readers.
    val stringOverrides by authViewModel.stringOverrides.collectAsState()

    CompositionLocalProvider(
        LocalAppColors provides themeColors,
        LocalAppAccents provides extended,
        LocalAppThemeMode provides theme,
        LocalStringOverrides provides stringOverrides,
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = appTypography(font),
            content = content,
        )
    }
}

/**
 * These locals have throwing defaults, so reading one outside ProvideAppTheme fails during
 * composition instead of silently falling back to a value.
 */
val LocalAppColors =
    staticCompositionLocalOf<ThemeColors> { error("No ThemeColors provided") }
val LocalAppAccents =
    staticCompositionLocalOf<AlsaRioExtendedColors> { error("No AlsaRioExtendedColors provided") }
val LocalAppThemeMode = staticCompositionLocalOf<AppTheme> { error("No AppTheme provided") }
val LocalStringOverrides = staticCompositionLocalOf<Map<String, String>> { error("No string overrides provided") }

/**
 * Group 1 is an optional explicit argument index before '$'. Flags, width and precision follow,
 * and group 2 is the single conversion character, including '%' for a literal percent.
 */
val FORMAT_SPECIFIER_PATTERN =
    Regex("""%(?:(\d+)\$)?[-#+ 0,(]*\d*(?:\.\d+)?([a-zA-Z%])""")

/**
 * Resolves [i] against [LocalStringOverrides], falling back to the resource string. An override is
 * only used when it accepts the same format arguments as the resource string.
 */
@Composable
@ReadOnlyComposable
fun getFormattedQuantityString(i: Int): String {
    val fallback = stringResource(i)
    val overrides = LocalStringOverrides.current
    // With no overrides present, the method skips the entry-name lookup and any formatting work.
    if (overrides.isEmpty()) return fallback

    val resourceKey = getResourceEntryName2(i) ?: return fallback
    val override = overrides[resourceKey]?.takeIf(String::isNotBlank)
        ?: return fallback

    // A resource string without '%' needs no placeholder check, so any nonblank override is
    // accepted as it is.
    val hasMatchingPlaceholders = !fallback.contains('%') || run {
        // Sample arguments for each format specifier of the resource string, by zero-based index.
        val zeroBasedArguments = buildMap {
            var nextAutomaticIndex = 0
            FORMAT_SPECIFIER_PATTERN.findAll(fallback).forEach { match ->
                val conversion = match.groupValues[2]
                // '%%' and '%n' take no argument, so they neither get a sample value nor advance
                // the automatic index.
                if (conversion == "%" || conversion == "n") return@forEach

                // Example: "%2$s of %1$d" puts an empty string in slot 1 and 0 in slot 0, while
                // "%s %d" takes slots 0 and 1 from the counter; explicit indices never move the
                // counter.
                val explicitIndex = match.groupValues[1].toIntOrNull()
                val zeroBasedIndex = if (explicitIndex != null) {
                    explicitIndex - 1
                } else {
                    nextAutomaticIndex++
                }
                // Upper-case conversions get the same sample as their lower-case form, and any
                // other conversion, such as 's', gets an empty string. A later specifier with the
                // same index overwrites the earlier sample.
                put(
                    zeroBasedIndex,
                    when (conversion.lowercase(Locale.ROOT)) {
                        "d", "o", "x" -> 0
                        "c" -> 'a'
                        "b" -> false
                        "a", "e", "f", "g" -> 0.0
                        else -> ""
                    },
                )
            }
        }
        // The array is sized to the highest index plus one, and any slot that no specifier named
        // stays null.
        val arguments = Array<Any?>(zeroBasedArguments.keys.maxOrNull()?.plus(1) ?: 0) {
            zeroBasedArguments[it]
        }
        // This first checks that the samples fit the resource string itself; a date conversion
        // such as "%tY", for example, gets a string and throws.
        val fallbackRendered = runCatching { String.format(fallback, *arguments) }
        if (fallbackRendered.isFailure) {
            // The sample arguments don't fit the resource string; compare the conversions instead.
            val fallbackConversions = FORMAT_SPECIFIER_PATTERN.findAll(fallback)
                .map { it.groupValues[2] }
                .toList()
            val overrideConversions = FORMAT_SPECIFIER_PATTERN.findAll(override)
                .map { it.groupValues[2] }
                .toList()
            // Only the sequence of conversion letters is compared, so explicit indices, flags and
            // widths may differ between the two strings.
            overrideConversions == fallbackConversions
        } else {
            // String.format ignores surplus arguments, so an override that uses fewer placeholders
            // than the resource string also passes.
            runCatching { String.format(override, *arguments) }.isSuccess
        }
    }

    return if (hasMatchingPlaceholders) override else fallback
}

/**
 * Looks the override up by the caller's name rather than by the resource entry name, and returns
 * it without checking placeholders; a blank override falls back to the resource.
 */
@Composable
@ReadOnlyComposable
fun getOverriddenString(i: Int, name: String): String =
    LocalStringOverrides.current[name]?.takeIf(String::isNotBlank) ?: stringResource(i)

@Composable
@ReadOnlyComposable
fun getFormattedString(i: Int, vararg os: Any?): String {
    // The resource string is formatted first, so it is built even when an override ends up being
    // returned.
    val fallback = LocalResources.current.getString(i, *os)
    val overrides = LocalStringOverrides.current
    if (overrides.isEmpty()) return fallback
    val key = getResourceEntryName2(i) ?: return fallback
    val override = overrides[key]?.takeIf(String::isNotBlank) ?: return fallback
    // An override that cannot be formatted with the given arguments falls back to the resource string.
    return runCatching { String.format(override, *os) }.getOrDefault(fallback)
}

@Composable
@ReadOnlyComposable
fun getResourceEntryName2(i: Int): String? {
    val context = LocalContext.current
    return runCatching {
        // getResourceEntryName throws for an id with no resource; mapping that to null lets
        // callers use the plain resource string.
        context.resources.getResourceEntryName(i)
    }.getOrNull()
}
