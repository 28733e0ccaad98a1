/*
 * Packs many one-shot UI callbacks into a single ClickAction. id selects the branch, and the two
 * untyped fields are cast to whatever that branch expects. The branches cover showing the
 * keyboard, view-model loads, state resets, forwarding values to lambdas, reading grid scroll
 * position, event progress and coloring the system bars. Most branches return Unit, but id 3
 * returns a Triple and id 8 returns a progress fraction. Callers must pair each id with the right
 * value types, because a wrong pairing fails with ClassCastException only when invoke runs.
 */
package app.ui.iptv

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.view.WindowCompat

import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.presentation.components.livetv.NavigationSection
import com.selvemex.tv.presentation.screens.category.CategoryUiState
import com.selvemex.tv.presentation.screens.category.CategoryViewModel
import com.selvemex.tv.presentation.screens.detail.DetailViewModel
import com.selvemex.tv.presentation.screens.detail.StreamLinkInfo
import com.selvemex.tv.presentation.screens.events.EventAgendaItem
import com.selvemex.tv.presentation.screens.events.progressFraction
import com.selvemex.tv.presentation.screens.season.SeasonDetailViewModel
import com.selvemex.tv.presentation.screens.series.SeriesDetailViewModel

import java.time.Instant

/** Runs one of several UI actions, chosen by [id], on the two captured values. */
public class UiActionHandler (
    public val id: Int,
    public val function: Any?,
    public val context: Any?
) : callbacks.ClickAction {

    /**
     * This constructor fixes id 4 (the trailer branch). It puts the Context into function and the
     * details into context, which matches the casts in that branch.
     */
    public constructor(details: ContentDetails, context: Context) : this(4, context, details)

    /**
     * Generic casts such as MutableState<String> check only the outer type at runtime, so a wrong
     * element type fails later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        0 -> {
            val context = function as Context
            val keyboardController = this.context as SoftwareKeyboardController?
            try {
                // If the service lookup or the cast throws, the catch still asks the controller to
                // show the keyboard. A null controller makes either path do nothing.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(null, InputMethodManager.SHOW_IMPLICIT)
                keyboardController?.show()
            } catch (e: Exception) {
                keyboardController?.show()
            }
        }
        1 -> {
            (function as CategoryViewModel).loadCategory(context as String)
            Unit
        }
        2 -> {
            // Clears the local field and the view model's query together, so the visible text and
            // the applied filter stay in step.
            val query = context as MutableState<String>
            query.value = ""
            (function as CategoryViewModel).updateSearchQuery("")
            Unit
        }
        3 -> {
            val state = function as LazyGridState
            val layoutInfo = state.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            // Returns (total item count, last visible index or -1 when nothing is visible,
            // isLoadingMore). For example, 40 items with items 30–35 on screen and no load running
            // gives (40, 35, false).
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            Triple(
                totalItems,
                lastVisibleIndex,
                (context as State<CategoryUiState>).value.isLoadingMore
            )
        }
        4 -> {
            val trailerUrl = (context as ContentDetails).trailer
            // A null trailer does nothing, and a missing app for the URL is swallowed, so this
            // branch returns Unit either way.
            if (trailerUrl != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trailerUrl))
                try {
                    (function as Context).startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            Unit
        }
        5 -> {
            (function as DetailViewModel).loadContentDetails(context as String)
            Unit
        }
        6 -> {
            val showStreamPicker = context as MutableState<Boolean>
            // The local picker flag is cleared before the view model is told.
            showStreamPicker.value = false
            (function as DetailViewModel).hideStreamPicker()
            Unit
        }
        7 -> {
            (function as (StreamLinkInfo) -> Unit).invoke(context as StreamLinkInfo)
            Unit
        }
        // Unlike most branches, this returns the item's progress fraction at the given Instant.
        8 -> (function as EventAgendaItem).progressFraction(context as Instant)
        9 -> {
            val toggleState = function as MutableState<Boolean>
            // Flips the toggle and forces the second flag to false. For example, if both are true,
            // both end up false.
            toggleState.value = !toggleState.value
            (context as MutableState<Boolean>).value = false
            Unit
        }
        10 -> {
            (function as SeasonDetailViewModel).loadSeasonEpisodes(context as String)
            Unit
        }
        11 -> {
            (function as SeriesDetailViewModel).loadSeriesDetailsByContentId(context as String)
            Unit
        }
        12 -> {
            (function as (ContentStream) -> Unit).invoke(context as ContentStream)
            Unit
        }
        13 -> {
            (function as (String) -> Unit).invoke(context as String)
            Unit
        }
        14 -> {
            val selectedSection = context as MutableState<NavigationSection>
            // The section is switched first, and only then is focus requested for the channel
            // list.
            selectedSection.value = NavigationSection.CHANNEL_LIST
            (function as FocusRequester).requestFocus()
            Unit
        }
        15 -> {
            // Only the device id is passed on, not the whole DeviceInfo.
            val deviceId = (context as DeviceInfo).id
            (function as (String) -> Unit).invoke(deviceId)
            Unit
        }
        16 -> {
            // The state is read when invoke runs, so the latest text is passed, not the text held
            // when the handler was built.
            val value = (context as MutableState<String>).value
            (function as (String) -> Unit).invoke(value)
            Unit
        }
        else -> {
            // For any other id, function must be a View whose context is an Activity. Both bars
            // take the theme background color.
            val view = function as View
            val window = (view.context as Activity).window
            val colorScheme = context as ColorScheme
            window.statusBarColor = colorScheme.background.toArgb()
            window.navigationBarColor = colorScheme.background.toArgb()
            val windowInsetsController = WindowCompat.getInsetsController(window, view)
            // Setting false asks for light bar icons, which suit a dark background.
            windowInsetsController.isAppearanceLightStatusBars = false
            val windowInsetsController2 = WindowCompat.getInsetsController(window, view)
            windowInsetsController2.isAppearanceLightNavigationBars = false
            Unit
        }
    }
}
