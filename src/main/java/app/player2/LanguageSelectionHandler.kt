/*
 * Takes a language key, records it in the selected, preview and saved language states, and
 * switches the section to LANGUAGE before branching, so these states change even when the key
 * turns tracks off. For any other key it builds the track options for that language, resolves one
 * track id, stores that id per language and passes it to applyTrackSelection.
 */
package app.player2

import androidx.compose.runtime.MutableState

/**
 * Handles picking a language key: stores it, then either clears the track selection
 * ("__off__") or resolves a track for that language and applies it.
 */
class LanguageSelectionHandler(
    val onTurnedOff: () -> Unit,
    val selectedLanguage: MutableState<String>,
    val previewLanguage: MutableState<String>,
    val savedLanguage: MutableState<String>,
    val currentSection: MutableState<MenuSection>,
    val selectedTrackId: MutableState<String?>,
    val hasSelection: MutableState<Boolean>,
    val primaryTracks: List<*>,
    val secondaryTracks: List<*>,
    val additionalTracks: List<*>,
    val primaryName: String,
    val secondaryName: String,
    val lastTrackByLanguage: MutableState<Map<String, String>>,
    val allTracks: List<*>,
    val trackIdState: MutableState<*>,
    val trackNameState: MutableState<*>,
    val trackSourceState: MutableState<*>,
    val trackExtraState: MutableState<*>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val languageKey = value as String
        val selected = selectedLanguage
        val previousLanguage = selected.value
        selected.value = languageKey
        previewLanguage.value = languageKey
        savedLanguage.value = languageKey
        val section = MenuSection.LANGUAGE
        val sectionState = currentSection
        sectionState.value = section
        val turnedOff = languageKey == "__off__"
        val trackId = selectedTrackId
        val selectionFlag = hasSelection
        var resolvedId: String? = null
        // The off branch never calls applyTrackSelection and leaves lastTrackByLanguage as it was.
        if (turnedOff) {
            trackId.value = null
            updateHasSelection(selectionFlag, false)
            onTurnedOff()
        } else {
            val options = buildTrackOptions(
                primaryTracks, secondaryTracks, additionalTracks,
                primaryName, secondaryName, languageKey, trackId.value,
            )
            val current = trackId.value
            // keep the current track only if it is offered for the new language
            val keptId = if (current != null && options.any { it.id == current }) current else null
            trackId.value = keptId
            val remembered = lastTrackByLanguage
            // Resolution order: the current track if it is still offered, then the id remembered
            // for this language if it is still offered, then the id of the option returned by
            // wd.p_2.d0, which may be null.
            resolvedId = if (keptId == null) {
                val rememberedId = remembered.value[languageKey]
                val validRememberedId =
                    if (rememberedId != null && options.any { it.id == rememberedId }) rememberedId else null
                validRememberedId ?: (wd.p_2.d0(options) as TrackOption?)?.id
            } else {
                keptId
            }
            if (resolvedId != null) {
                // A new map is assigned so that the state holds a fresh value. The entry
                // overwrites any earlier one for this key.
                remembered.value = remembered.value + (languageKey to resolvedId)
            }
            // The flag follows keptId, not resolvedId. Example: with current t1, options t2 and
            // t3, and t3 remembered, resolvedId is t3 but the flag is set from false.
            updateHasSelection(selectionFlag, keptId != null)
            applyTrackSelection(
                allTracks, selected, trackIdState, trackNameState, sectionState,
                trackSourceState, trackExtraState, resolvedId, languageKey,
            )
        }
        return Unit
    }
}
