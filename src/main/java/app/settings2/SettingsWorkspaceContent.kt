/*
 * Lays out the settings workspace as a row: a scrolling section list on one side and a box showing
 * the content of whichever section selectedSection holds. The list gets a focus handler, a key
 * handler and a ListContentLambda item builder, and the pane gets its own key and focus handlers.
 * Each handler is stored and rebuilt only when one of the inputs checked for it changes, so
 * repeated calls reuse them. Through isContentFocusEnabled, isExpanded decides whether a section
 * gets its entry from sectionModifiers or null.
 */
package app.settings2

import app.detail.SectionListFocusHandler
import com.alsario.tvv3.data.local.unmatchedBranch
import app.player2.ListContentLambda
import app.layout.StateUpdater

class SettingsWorkspaceContent(
    val modifier: u1.x,
    val sectionVisibility: Map<*, *>,
    val selectedSection: b1.d1_2<SettingValue>,
    val scrollState: u1.l_2,
    val isWide: Boolean,
    val items: List<*>,
    val onCategoryClick: () -> Unit,
    val onBack: () -> Unit,
    val onAbout: () -> Unit,
    val onExit: () -> Unit,
    val isExpanded: b1.d1_2<Boolean>,
    val pendingState: b1.d1_2<IntegrationState>,
    val scrollPosition: b1.d1_2<Boolean>,
    val lazyState: b1.k1_2,
    val onRelease: () -> Unit,
    val sectionModifiers: Map<SettingValue, u1.x>,
    val titleModifier: u1.x,
    val itemModifier: u1.x
) : (a0.u_2, b1.u_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: a0.u_2, composer: b1.u_2, flags: Int) {
        // This is the same flags check as the toggle rows: the body runs unless flags and 17 equal
        // 16, and otherwise composer.X is called.
        if (composer.U(flags and 1, (flags and 17) != 16)) {
            // Row holding the section list and the selected section's content
            val arrangement = a0.b2_2.c
            val rowWeight = a0.v1_2.a(a0.i_2.g(16), p1.c_2.o, composer, 6)
            val ident = java.lang.Long.hashCode(composer.T)
            val measurer = composer.l()
            val mod = p1.a_2.c(composer, arrangement)
            val nodeFactory = p2.g_2.b
            // This composer.h0 pairs with the second composer.p(true) at the end, and the box's h0
            // pairs with the first, so both stay open while the list and the section content are
            // emitted.
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            // The policy, the locals, the hash of composer.T and the modifier are applied through
            // the p2.g_2 setters; the box below reuses the same setters with its own values.
            val setPolicy = p2.g_2.f
            b1.v_2.H(composer, rowWeight, setPolicy)
            val setLocals = p2.g_2.e
            b1.v_2.H(composer, measurer, setLocals)
            val setKey = p2.g_2.g
            b1.v_2.y(composer, ident, setKey)
            val applyKey = p2.g_2.h
            b1.v_2.D(composer, applyKey)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, mod, setModifier)

            val empty = b1.o_2.a
            // listFocused starts as a holder of false, created only when nothing is stored yet. It
            // is then shared with SectionListFocusHandler, so later calls see the same holder.
            var existing = composer.R()
            if (existing == empty) {
                val state = java.lang.Boolean.FALSE
                existing = b1.v_2.B(state)
                composer.o0(existing)
            }
            val listFocused = existing as b1.d1_2<*>

            // Section list on the left
            val listState = c0.b0_2.a(0, 0, composer, 0, 3)
            val padding = a0.c_2.d(0.0f, 12, 1)
            val base = p1.o_2.a
            val listModifier = a0.b2_2.q(u1.d_2.k(base, modifier), 220)
            val fill = a0.b2_2.b
            val scrolled = rb.v0.a(listModifier.e(fill), listState)
            // The list focus handler is rebuilt when the checks on sectionVisibility,
            // selectedSection or scrollState report a change, or on first run. listFocused is not
            // checked because it is the stored holder created above.
            val listFocusChanged = composer.f(sectionVisibility) or composer.f(selectedSection) or composer.h(scrollState)
            var listFocusHandler = composer.R()
            if (listFocusChanged || listFocusHandler == empty) {
                listFocusHandler = SectionListFocusHandler(sectionVisibility, scrollState, listFocused, selectedSection)
                composer.o0(listFocusHandler)
            }
            val withFocus = u1.d_2.v(scrolled, listFocusHandler as (Any?) -> Unit)
            // Only isWide is checked here, so a change to isExpanded alone keeps the stored
            // FocusFlagUpdater.
            val wideChanged = composer.g(isWide)
            var listKeyHandler = composer.R()
            if (wideChanged || listKeyHandler == empty) {
                listKeyHandler = FocusFlagUpdater(isWide, isExpanded, 0)
                composer.o0(listKeyHandler)
            }
            val withKeys = h2.c_2.e(withFocus, listKeyHandler as (Any?) -> Boolean)
            val spacing = a0.g_2(10, false, a0.a_2(1))
            // The seven checks cover the items, the selection, the visibility map and the four
            // callbacks. pendingState, isExpanded, scrollPosition and lazyState are passed to
            // ListContentLambda without being checked.
            val contentChanged = composer.f(items) or composer.f(selectedSection) or composer.f(sectionVisibility) or
                composer.f(onCategoryClick) or composer.f(onBack) or composer.f(onAbout) or composer.f(onExit)
            var content = composer.R()
            if (contentChanged || content == empty) {
                content = ListContentLambda(
                    items, sectionVisibility, onCategoryClick, onBack, onAbout, onExit,
                    selectedSection, pendingState, isExpanded, scrollPosition, lazyState
                )
                composer.o0(content)
            }
            // The modifier chain is built in the order fill and scroll, then the focus handler,
            // then the key handler. It goes to s5.a_2.g together with listState, padding, spacing
            // and the stored content lambda.
            s5.a_2.g(withKeys, listState, padding, spacing, null, null, false, null, content as (Any?) -> Unit, composer, 24960, 488)

            // Content pane of the selected section
            val weight = 1.0f
            // weight is the constant 1.0f, so this check always passes and the clamp to
            // Float.MAX_VALUE leaves the weight at 1.0f.
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            val contentModifier = a0.e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true).e(fill)
            // The pane key handler is rebuilt on changes to isWide, scrollState, sectionVisibility
            // or selectedSection; modifier and isExpanded are passed to it but not checked.
            val paneKeysChanged = composer.g(isWide) or composer.h(scrollState) or composer.f(sectionVisibility) or composer.f(selectedSection)
            var paneKeyHandler = composer.R()
            if (paneKeysChanged || paneKeyHandler == empty) {
                paneKeyHandler = WorkspaceKeyHandler(isWide, scrollState, sectionVisibility, isExpanded, selectedSection, modifier)
                composer.o0(paneKeyHandler)
            }
            val paneWithKeys = h2.c_2.d(contentModifier, paneKeyHandler as (Any?) -> Boolean)
            val paneFocusChanged = composer.f(sectionVisibility) or composer.f(selectedSection)
            var paneFocusHandler = composer.R()
            if (paneFocusChanged || paneFocusHandler == empty) {
                // Only visibility and selection are checked, so a change to isExpanded alone keeps
                // the stored SectionFocusHandler.
                paneFocusHandler = SectionFocusHandler(sectionVisibility, isExpanded, selectedSection, 1)
                composer.o0(paneFocusHandler)
            }
            val paneModifier = u1.d_2.v(paneWithKeys, paneFocusHandler as (Any?) -> Unit)
            val boxPolicy = a0.q_2.d(p1.c_2.f, false)
            val boxIdent = java.lang.Long.hashCode(composer.T)
            val boxLocals = composer.l()
            val boxMod = p1.a_2.c(composer, paneModifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, boxPolicy, setPolicy)
            b1.v_2.H(composer, boxLocals, setLocals)
            r3.a_2.u(boxIdent, composer, setKey, composer, applyKey)
            b1.v_2.H(composer, boxMod, setModifier)
            // The ordinal of selectedSection.value picks the section. Ordinals 7, 8 and 9 draw
            // nothing, and any ordinal above 13 throws unmatchedBranch. Each branch pairs its own
            // composer.d0 key with composer.p(false), so the calls stay matched whichever section
            // is shown.
            when (selectedSection.value.ordinal) {
                0 -> {
                    composer.d0(-654428404)
                    SettingsOverviewSection(onCategoryClick, composer, 0)
                    composer.p(false)
                }
                1 -> {
                    composer.d0(-654528505)
                    GeneralSection(onRelease, composer, 0)
                    composer.p(false)
                }
                2 -> {
                    composer.d0(-654522585)
                    // Appearance, Layout, Integration, Playback, Packages, Kiosk, Advanced and
                    // About get their sectionModifiers entry only while
                    // isContentFocusEnabled(isExpanded) is true. Otherwise they get null, and a
                    // missing map entry also gives null.
                    AppearanceSection(null, if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.APPEARANCE] else null, composer, 0, 1)
                    composer.p(false)
                }
                3 -> {
                    composer.d0(-654510844)
                    LayoutSection(null, if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.LAYOUT] else null, composer, 0, 1)
                    composer.p(false)
                }
                4 -> {
                    composer.d0(-654463170)
                    val value = pendingState.value
                    var onChange = composer.R()
                    // The StateUpdater wrapping pendingState is stored once and never rebuilt,
                    // because nothing is checked here. The section reads the current
                    // pendingState.value and isExpanded.value on each call.
                    if (onChange == empty) {
                        onChange = StateUpdater(16, pendingState)
                        composer.o0(onChange)
                    }
                    val requester = if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.INTEGRATION] else null
                    val expanded = isExpanded.value
                    IntegrationSection(value, onChange as (Any?) -> Unit, requester, titleModifier, itemModifier, expanded, composer, 27696)
                    composer.p(false)
                }
                5 -> {
                    composer.d0(-654499128)
                    PlaybackSection(null, if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.PLAYBACK] else null, composer, 0, 1)
                    composer.p(false)
                }
                6 -> {
                    composer.d0(-654487288)
                    PackagesSection(if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.PACKAGES] else null, null, composer, 0)
                    composer.p(false)
                }
                7, 8, 9 -> {
                    composer.d0(-654409552)
                    composer.p(false)
                }
                10 -> {
                    composer.d0(-654422494)
                    KioskSection(if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.KIOSK] else null, null, composer, 0)
                    composer.p(false)
                }
                11 -> {
                    composer.d0(-654475449)
                    AdvancedSection(if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.ADVANCED] else null, composer, 0)
                    composer.p(false)
                }
                12 -> {
                    composer.d0(-654439838)
                    AboutSection(if (isContentFocusEnabled(isExpanded)) sectionModifiers[SettingValue.ABOUT] else null, composer, 0, 0)
                    composer.p(false)
                }
                13 -> {
                    composer.d0(-654407774)
                    OtherSection(null, composer, 0)
                    composer.p(false)
                }
                else -> throw unmatchedBranch(-654527257, composer, false)
            }
            // These close the box and then the row opened by the two composer.h0 calls; removing
            // either leaves those calls unmatched.
            composer.p(true)
            composer.p(true)
        } else {
            composer.X()
        }
    }
}
