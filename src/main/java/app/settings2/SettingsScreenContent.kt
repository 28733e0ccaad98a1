/*
 * Builds the settings list by adding four collapsible sections to a LazyListScope: general
 * playback, stream selection, audio/trailer and subtitles. The class is itself a (LazyListScope)
 * -> Unit, so an instance can be passed directly as a lazy list's content lambda. Each section
 * reads its own expanded flag and flips it when toggled. Each section also passes a fixed bundle
 * of callbacks and shared objects on to its content composable. All four sections write their
 * content-height callback into the same sectionExpanded state, which is also handed to every
 * content composable.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.PlayerSettings

/**
 * Holds no state of its own: every MutableState field belongs to the caller, and invoke only reads
 * and writes those objects. The same instances must therefore be passed in for expansion to
 * persist when the list content is rebuilt.
 */
private class SettingsScreenContent(
    private val generalTitle: String,
    private val generalSubtitle: String,
    private val generalFocusRequester: FocusRequester,
    private val streamTitle: String,
    private val streamSubtitle: String,
    private val streamFocusRequester: FocusRequester,
    private val audioTitle: String,
    private val audioSubtitle: String,
    private val audioFocusRequester: FocusRequester,
    private val subtitlesTitle: String,
    private val subtitlesSubtitle: String,
    private val subtitlesFocusRequester: FocusRequester,
    private val generalExpanded: MutableState<Boolean>,
    private val sectionExpanded: MutableState<Boolean>,
    private val playerSettings: PlayerSettings,
    private val generalOnChange: (Int) -> Unit,
    private val settingsController: SettingsController,
    private val generalOnSelect: (Int) -> Unit,
    private val generalOnToggle: (Int) -> Unit,
    private val generalState: MutableState<Boolean>,
    private val generalContentFocusRequester: FocusRequester,
    private val generalOnUpdate: (Int) -> Unit,
    private val generalOnApply: (Int) -> Unit,
    private val streamExpanded: MutableState<Boolean>,
    private val streamOnOpen: () -> Unit,
    private val streamOnClose: () -> Unit,
    private val streamOnConfirm: () -> Unit,
    private val streamOnReset: () -> Unit,
    private val streamOnClear: () -> Unit,
    private val streamOnRefresh: () -> Unit,
    private val streamOnChange: (Int) -> Unit,
    private val streamOnSelect: (Int) -> Unit,
    private val streamOnToggle: (Int) -> Unit,
    private val streamOnUpdate: (Int) -> Unit,
    private val streamOnApply: (Int) -> Unit,
    private val streamOnSet: (Int) -> Unit,
    private val qualityPresets: QualityPresets,
    private val streamOnShow: () -> Unit,
    private val streamOnHide: () -> Unit,
    private val streamOnAdd: (Int) -> Unit,
    private val streamOnRemove: (Int) -> Unit,
    private val audioExpanded: MutableState<Boolean>,
    private val layoutStore: LayoutPreferenceStore,
    private val audioOnOpen: () -> Unit,
    private val audioOnClose: () -> Unit,
    private val audioOnConfirm: () -> Unit,
    private val audioOnReset: () -> Unit,
    private val audioOnChange: (Int) -> Unit,
    private val audioOnSelect: (Int) -> Unit,
    private val audioOnToggle: (Int) -> Unit,
    private val audioOnUpdate: (Int) -> Unit,
    private val audioOnApply: (Int) -> Unit,
    private val subtitlesExpanded: MutableState<Boolean>,
    private val subtitleOnOpen: () -> Unit,
    private val subtitleOnClose: () -> Unit,
    private val subtitleOnConfirm: () -> Unit,
    private val subtitleOnReset: () -> Unit,
    private val subtitleOnClear: () -> Unit,
    private val subtitleOnRefresh: () -> Unit,
    private val subtitleOnChange: (Int) -> Unit,
    private val subtitleOnSelect: (Int) -> Unit,
    private val subtitleOnToggle: (Int) -> Unit,
    private val subtitleOnUpdate: (Int) -> Unit,
    private val subtitleOnApply: (Int) -> Unit,
    private val subtitleOnSet: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    // Each call adds all four sections to the scope again, always in this order.
    override fun invoke(lazyListScope: LazyListScope) {
        // Reading the flag here, inside the list content, records a read of the state, so toggling
        // it can cause the section to be added again in its new form.
        val generalIsExpanded = generalExpanded.value
        // The toggle inverts the value read at click time rather than the snapshot taken above.
        // Every section's height callback writes the shared sectionExpanded, so that state holds
        // whatever the last reporting section sent.
        SettingsItems.addSection(
            lazyListScope = lazyListScope,
            sectionKey = "general",
            title = generalTitle,
            subtitle = generalSubtitle,
            isExpanded = generalIsExpanded,
            onToggle = { generalExpanded.value = !generalExpanded.value },
            focusRequester = generalFocusRequester,
            onContentHeightChanged = { sectionExpanded.value = it },
        ) {
            // Arguments are positional and must follow PlaybackSettingsSectionContent's parameter
            // order. Many callbacks share the type (Int) -> Unit, so swapping two of them would
            // still compile.
            PlaybackSettingsSectionContent(
                playerSettings,
                generalOnChange,
                settingsController,
                sectionExpanded,
                generalOnSelect,
                generalOnToggle,
                generalState,
                generalContentFocusRequester,
                generalOnUpdate,
                generalOnApply,
            )
        }

        // The stream section follows the same read-then-toggle pattern as the general section,
        // using its own expanded flag and focus requester.
        val streamIsExpanded = streamExpanded.value
        SettingsItems.addSection(
            lazyListScope = lazyListScope,
            sectionKey = "stream_selection",
            title = streamTitle,
            subtitle = streamSubtitle,
            isExpanded = streamIsExpanded,
            onToggle = { streamExpanded.value = !streamExpanded.value },
            focusRequester = streamFocusRequester,
            onContentHeightChanged = { sectionExpanded.value = it },
        ) {
            // qualityPresets and sectionExpanded sit between the () -> Unit show and hide
            // callbacks. That order has to match StreamSelectionSectionContent's parameter list.
            StreamSelectionSectionContent(
                playerSettings,
                streamOnOpen,
                streamOnClose,
                streamOnConfirm,
                streamOnReset,
                streamOnClear,
                streamOnRefresh,
                streamOnChange,
                streamOnSelect,
                streamOnToggle,
                streamOnUpdate,
                streamOnApply,
                streamOnSet,
                qualityPresets,
                streamOnShow,
                sectionExpanded,
                streamOnHide,
                streamOnAdd,
                streamOnRemove,
            )
        }

        // The audio/trailer section is added third and toggles only audioExpanded.
        val audioIsExpanded = audioExpanded.value
        SettingsItems.addSection(
            lazyListScope = lazyListScope,
            sectionKey = "audio_trailer",
            title = audioTitle,
            subtitle = audioSubtitle,
            isExpanded = audioIsExpanded,
            onToggle = { audioExpanded.value = !audioExpanded.value },
            focusRequester = audioFocusRequester,
            onContentHeightChanged = { sectionExpanded.value = it },
        ) {
            // This is the only section that receives layoutStore. Here settingsController and
            // sectionExpanded come last, unlike in the general section's argument order.
            AudioTrailerSectionContent(
                playerSettings,
                layoutStore,
                audioOnOpen,
                audioOnClose,
                audioOnConfirm,
                audioOnReset,
                audioOnChange,
                audioOnSelect,
                audioOnToggle,
                audioOnUpdate,
                audioOnApply,
                settingsController,
                sectionExpanded,
            )
        }

        // The subtitles section is added last, using its own expanded flag and focus requester.
        val subtitleIsExpanded = subtitlesExpanded.value
        SettingsItems.addSection(
            lazyListScope = lazyListScope,
            sectionKey = "subtitles",
            title = subtitlesTitle,
            subtitle = subtitlesSubtitle,
            isExpanded = subtitleIsExpanded,
            onToggle = { subtitlesExpanded.value = !subtitlesExpanded.value },
            focusRequester = subtitlesFocusRequester,
            onContentHeightChanged = { sectionExpanded.value = it },
        ) {
            // Takes the same open, close, confirm, reset, clear and refresh callbacks and indexed
            // callbacks as the stream section, with settingsController and sectionExpanded added
            // at the end.
            SubtitleSectionContent(
                playerSettings,
                subtitleOnOpen,
                subtitleOnClose,
                subtitleOnConfirm,
                subtitleOnReset,
                subtitleOnClear,
                subtitleOnRefresh,
                subtitleOnChange,
                subtitleOnSelect,
                subtitleOnToggle,
                subtitleOnUpdate,
                subtitleOnApply,
                subtitleOnSet,
                settingsController,
                sectionExpanded,
            )
        }
    }
}
