/*
 * Maps an integer to one fixed piece of TV Compose content: mostly localized Text labels, plus a
 * divider, a centered button label, and hand-offs to other composables. The index is fixed when
 * the renderer is built, so each call of invoke draws the same branch. The scope argument is
 * ignored. Any index outside 0 to 28, negatives included, falls through to the retry label. Styles
 * come from MaterialTheme typography and ThemeColors2, read during composition.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog3.CatalogComposables
import app.compose2.AuthScreens
import app.descriptor2.NoResultsIcon
import app.settings2.SettingAction
import app.text.spacedString
import app.theme.ThemeColors2
import app.theme.localizedString
import com.selvemex.tv.R

/**
 * Shared composable content for list items, buttons and cards; [index] selects which one is drawn.
 * The receiver scope passed in is not used.
 */
class SettingsItemRenderer(val index: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Callers pick content by these numeric keys. Inserting or renumbering a branch silently
        // changes what existing instances draw, so new content belongs at the end, before else.
        when (index) {
            // Index 0 is the empty search result state. Title, subtitle and icon are passed by
            // position to CatalogComposables.EmptyState.
            0 -> CatalogComposables.EmptyState(
                localizedString(R.string.search_no_results_title),
                localizedString(R.string.search_no_results_subtitle),
                NoResultsIcon,
            )
            // Indices 1 to 3 are plain labels in the default Text style, with no padding or color.
            1 -> Text(text = localizedString(R.string.search_recent_clear))
            2 -> Text(text = localizedString(R.string.nav_discover))
            3 -> Text(text = localizedString(R.string.section_browse_all))
            // Index 4 leaves all drawing to SettingAction.Content.
            4 -> SettingAction.Content()
            // Indices 5 to 8 share one section header style: 4dp bottom padding,
            // focusBackgroundColor and titleSmall. Index 5 uses the localized string directly,
            // while 6 to 8 build their text through spacedString with 8.
            5 -> Text(
                text = localizedString(R.string.debug_section_popup),
                modifier = Modifier.padding(bottom = 4.dp),
                color = ThemeColors2.focusBackgroundColor,
                style = MaterialTheme.typography.titleSmall,
            )
            6 -> Text(
                text = spacedString(Modifier, 8, R.string.debug_section_features),
                modifier = Modifier.padding(bottom = 4.dp),
                color = ThemeColors2.focusBackgroundColor,
                style = MaterialTheme.typography.titleSmall,
            )
            7 -> Text(
                text = spacedString(Modifier, 8, R.string.debug_section_library),
                modifier = Modifier.padding(bottom = 4.dp),
                color = ThemeColors2.focusBackgroundColor,
                style = MaterialTheme.typography.titleSmall,
            )
            8 -> Text(
                text = spacedString(Modifier, 8, R.string.debug_section_account),
                modifier = Modifier.padding(bottom = 4.dp),
                color = ThemeColors2.focusBackgroundColor,
                style = MaterialTheme.typography.titleSmall,
            )
            // Index 9 is white labelLarge text with no padding, so the caller's container sets its
            // size and position.
            9 -> Text(
                text = localizedString(R.string.layout_reset_default),
                color = ThemeColors2.whiteColor,
                style = MaterialTheme.typography.labelLarge,
            )
            // Indices 10, 11 and 13 are titleMedium headers in focusRingColor with 8dp above and
            // below. Index 10 reads its string directly, while 11 and 13 go through spacedString
            // with 16.
            10 -> Text(
                text = localizedString(R.string.audio_trailer_section),
                modifier = Modifier.padding(vertical = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.titleMedium,
            )
            11 -> Text(
                text = spacedString(Modifier, 16, R.string.audio_section),
                modifier = Modifier.padding(vertical = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // This info line pads only its bottom, so it sits right under the header drawn before
            // it.
            12 -> Text(
                text = localizedString(R.string.audio_passthrough_info),
                modifier = Modifier.padding(bottom = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.bodySmall,
            )
            13 -> Text(
                text = spacedString(Modifier, 16, R.string.audio_advanced_section),
                modifier = Modifier.padding(vertical = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // The layout matches index 12. The color is a literal ARGB value rather than a
            // ThemeColors2 entry, so theme changes do not affect it.
            14 -> Text(
                text = localizedString(R.string.audio_advanced_warning),
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color(4294940672L),
                style = MaterialTheme.typography.bodySmall,
            )
            // Indices 15 to 17 are bare action labels. Index 15 shows the same string as 18 but
            // without 18's styling.
            15 -> Text(
                text = localizedString(R.string.action_cancel),
            )
            16 -> Text(
                text = localizedString(R.string.action_none),
            )
            17 -> Text(
                text = localizedString(R.string.action_save),
            )
            // The padding is applied before fillMaxWidth, so the 12dp inset sits outside the
            // full-width area. TextAlign.Center then centers the label across that width.
            18 -> Text(
                text = localizedString(R.string.action_cancel),
                modifier = Modifier.padding(12.dp).fillMaxWidth(),
                color = ThemeColors2.whiteColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Thin horizontal divider line
            19 -> Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .height(1.dp)
                    .background(ThemeColors2.backgroundBlackColor, RectangleShape)
            )
            // Indices 20 to 22 reuse the header style of 10 to 13. Only 20 and 21 go through
            // spacedString with 16.
            20 -> Text(
                text = spacedString(Modifier, 16, R.string.sub_section),
                modifier = Modifier.padding(vertical = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.titleMedium,
            )
            21 -> Text(
                text = spacedString(Modifier, 16, R.string.sub_advanced_section),
                modifier = Modifier.padding(vertical = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.titleMedium,
            )
            22 -> Text(
                text = localizedString(R.string.sub_libass_mode),
                modifier = Modifier.padding(vertical = 8.dp),
                color = ThemeColors2.focusRingColor,
                style = MaterialTheme.typography.titleMedium,
            )
            // Index 23 fills whatever space the parent gives, less an 18dp inset on each side. It
            // centers its label on both axes.
            23 -> Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The fixed 16sp size and Medium weight replace theme typography, so this label
                // does not follow typography changes.
                Text(
                    text = localizedString(R.string.profile_manage_button),
                    color = ThemeColors2.whiteColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Index 24 delegates to AuthScreens.AccountRoute with a null argument.
            24 -> AuthScreens.AccountRoute(null)
            // Indices 25 to 28 are plain action labels in the default Text style, and so is the
            // else fallback below.
            25 -> Text(
                text = localizedString(R.string.cw_action_go_to_details),
            )
            26 -> Text(
                text = localizedString(R.string.play_manually),
            )
            27 -> Text(
                text = localizedString(R.string.cw_action_start_from_beginning),
            )
            28 -> Text(
                text = localizedString(R.string.cw_action_remove),
            )
            else -> Text(
                text = localizedString(R.string.action_retry),
            )
        }
    }
}
