/*
 * Renders one of two screens, chosen by which constructor built the object: live TV content for
 * the focused channel's current programme, or a search field. Both constructors fill the same
 * fields, and invoke switches on variant to cast primary, secondary and extra back to the types
 * that constructor stored. The live TV branch looks up the focused channel and its programme from
 * dataState and uiState, picks an active focus requester and prepares cached view model actions,
 * then hands everything to LiveTvContent. The search branch reads the query from queryState and
 * passes cached setter, submit and toggle callbacks to SearchField.
 */
package app.player2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import actions.SubmitQueryAction
import common.WrappedAction
import search.SearchField
import search.SearchState
import search.StateSetter
import state.StateAction

/**
 * Implements a three-argument function, so an instance can go wherever such a lambda is expected.
 * The unchecked casts in invoke rely on each constructor having stored matching types.
 */
@Suppress("UNCHECKED_CAST")
class ChannelEpgContent : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 selects the live TV branch of invoke and 1 selects the search branch. Only the
     * constructors set it.
     */
    @JvmField val variant: Int
    @JvmField val enabled: Boolean
    /**
     * primary, secondary and extra change meaning with variant. In variant 0 they hold the view
     * model and the channel and player focus requesters. In variant 1 they hold the query
     * callback, the search callback and the keyboard controller. A mismatched cast in invoke
     * throws ClassCastException.
     */
    @JvmField val primary: Any
    @JvmField val focusRequester: u1.x
    @JvmField val nextFocusRequester: u1.x
    @JvmField val secondary: Any
    @JvmField val extra: Any
    @JvmField val focusEnabled: Boolean
    @JvmField val queryState: b1.d1_2<*>
    @JvmField val onPrimary: () -> Unit
    @JvmField val onSecondary: () -> Unit
    /**
     * What the state holders contain depends on variant. In variant 0, uiState holds LiveTvUiState
     * and dataState holds EpgState. In variant 1, flagState is read as a Boolean, while uiState
     * and dataState only feed StateSetter and StateAction.
     */
    @JvmField val uiState: b1.d1_2<*>
    @JvmField val flagState: b1.d1_2<*>
    @JvmField val dataState: b1.d1_2<*>

    /**
     * Builds the live TV variant, storing the view model in primary, the channel focus requester
     * in secondary and the player focus requester in extra.
     */
    constructor(
        enabled: Boolean,
        viewModel: LiveTvViewModel,
        focusRequester: u1.x,
        nextFocusRequester: u1.x,
        channelFocusRequester: u1.x,
        playerFocusRequester: u1.x,
        focusEnabled: Boolean,
        queryState: b1.d1_2<*>,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        uiState: b1.d1_2<*>,
        flagState: b1.d1_2<*>,
        dataState: b1.d1_2<*>
    ) {
        variant = 0
        this.enabled = enabled
        primary = viewModel
        this.focusRequester = focusRequester
        this.nextFocusRequester = nextFocusRequester
        secondary = channelFocusRequester
        extra = playerFocusRequester
        this.focusEnabled = focusEnabled
        this.queryState = queryState
        this.onPrimary = onPrimary
        this.onSecondary = onSecondary
        this.uiState = uiState
        this.flagState = flagState
        this.dataState = dataState
    }

    /**
     * Receives a scope, the composer and an Int of change bits. Each branch casts them to the
     * types it expects, so an argument of another type throws ClassCastException. Both branches
     * return Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val viewModel = primary as LiveTvViewModel
                val channelFocusRequester = secondary as u1.x
                val playerFocusRequester = extra as u1.x
                scopeArg as r.x
                val composer = composerArg as b1.u_2
                // Unlike the search branch, this branch has no skip test and runs its whole body
                // on every call.
                changedArg as Int
                composer.j(LocalContext) as Context
                val enabled = this.enabled
                val uiState = this.uiState
                val dataState = this.dataState

                // Channel that currently has focus, only looked up when enabled
                val channel: EpgChannel? = if (enabled) {
                    (dataState.value as EpgState).channels.firstOrNull {
                        // firstOrNull yields null for an empty list or an id with no match. With
                        // duplicate ids, the first channel in list order wins.
                        it.id == (uiState.value as LiveTvUiState).focusedChannelId
                    }
                } else {
                    null
                }
                // The programme is null when no channel was found or when currentPrograms has no
                // entry for the channel's id.
                val program: ProgramItem? = if (channel != null) {
                    (dataState.value as EpgState).currentPrograms[channel.id]
                } else {
                    null
                }
                val state = uiState.value as LiveTvUiState
                val focusRequester = this.focusRequester
                val nextFocusRequester = this.nextFocusRequester
                // Chooses the active requester in this order: nextFocusRequester while enabled,
                // then playerFocusRequester when playback is visible and a playback value exists,
                // then focusRequester. For example, enabled = false, isPlaybackVisible = true and
                // playback = null falls through to focusRequester.
                val activeFocusRequester = if (enabled) {
                    nextFocusRequester
                } else if ((uiState.value as LiveTvUiState).isPlaybackVisible &&
                    (uiState.value as LiveTvUiState).playback != null
                ) {
                    playerFocusRequester
                } else {
                    focusRequester
                }

                // Every cached block below follows one pattern. A new object is built and stored
                // with o0 only when h(viewModel) returns true or R() returns the same object as
                // b1.o_2.a; otherwise the object R() returned is used as is. The integer given to
                // ViewModelAction is the only thing that tells the actions apart.
                val changed15 = composer.h(viewModel)
                var remembered15 = composer.R()
                val empty = b1.o_2.a
                if (changed15 || remembered15 === empty) {
                    remembered15 = ViewModelAction(viewModel, 15)
                    composer.o0(remembered15)
                }
                val action15 = remembered15 as () -> Unit

                val changed22 = composer.h(viewModel)
                var remembered22 = composer.R()
                if (changed22 || remembered22 === empty) {
                    remembered22 = ViewModelAction(viewModel, 22)
                    composer.o0(remembered22)
                }
                val action22 = remembered22 as () -> Unit

                val changed23 = composer.h(viewModel)
                var remembered23 = composer.R()
                if (changed23 || remembered23 === empty) {
                    remembered23 = ViewModelAction(viewModel, 23)
                    composer.o0(remembered23)
                }
                val action23 = remembered23 as () -> Unit

                val changed24 = composer.h(viewModel)
                var remembered24 = composer.R()
                if (changed24 || remembered24 === empty) {
                    remembered24 = ViewModelAction(viewModel, 24)
                    composer.o0(remembered24)
                }
                val action24 = remembered24 as () -> Unit

                // ViewModelCallback takes one argument, unlike the no-argument ViewModelAction
                // built further down with the same code 21. LiveTvContent receives the two in
                // different positions.
                val changedCallback = composer.h(viewModel)
                var rememberedCallback = composer.R()
                if (changedCallback || rememberedCallback === empty) {
                    rememberedCallback = ViewModelCallback(viewModel, 21)
                    composer.o0(rememberedCallback)
                }
                val callback21 = rememberedCallback as (Any?) -> Unit

                val changed25 = composer.h(viewModel)
                var remembered25 = composer.R()
                if (changed25 || remembered25 === empty) {
                    remembered25 = ViewModelAction(viewModel, 25)
                    composer.o0(remembered25)
                }
                val action25 = remembered25 as () -> Unit

                val focusEnabled = this.focusEnabled
                // Kotlin's Boolean or does not short-circuit, so every check on focusEnabled,
                // queryState, viewModel, onPrimary and onSecondary runs on each call. These are
                // exactly the five values GuardedViewModelAction captures, and any one reporting
                // true rebuilds it.
                val changedFlag = composer.g(focusEnabled)
                val queryState = this.queryState
                val changedGuard = changedFlag or composer.f(queryState) or composer.h(viewModel)
                val onPrimary = this.onPrimary
                val changedGuard1 = changedGuard or composer.f(onPrimary)
                val onSecondary = this.onSecondary
                val changedGuard2 = changedGuard1 or composer.f(onSecondary)
                var rememberedGuard = composer.R()
                if (changedGuard2 || rememberedGuard === empty) {
                    rememberedGuard = GuardedViewModelAction(focusEnabled, viewModel, onPrimary, onSecondary, queryState)
                    composer.o0(rememberedGuard)
                }
                val guardedAction = rememberedGuard as () -> Unit

                val changed26 = composer.h(viewModel)
                var remembered26 = composer.R()
                if (changed26 || remembered26 === empty) {
                    remembered26 = ViewModelAction(viewModel, 26)
                    composer.o0(remembered26)
                }
                val action26 = remembered26 as () -> Unit

                val changed27 = composer.h(viewModel)
                var remembered27 = composer.R()
                if (changed27 || remembered27 === empty) {
                    remembered27 = ViewModelAction(viewModel, 27)
                    composer.o0(remembered27)
                }
                val action27 = remembered27 as () -> Unit

                val changed28 = composer.h(viewModel)
                var remembered28 = composer.R()
                if (changed28 || remembered28 === empty) {
                    remembered28 = ViewModelAction(viewModel, 28)
                    composer.o0(remembered28)
                }
                val action28 = remembered28 as () -> Unit

                val changed16 = composer.h(viewModel)
                var remembered16 = composer.R()
                if (changed16 || remembered16 === empty) {
                    remembered16 = ViewModelAction(viewModel, 16)
                    composer.o0(remembered16)
                }
                val action16 = remembered16 as () -> Unit

                val changed17 = composer.h(viewModel)
                var remembered17 = composer.R()
                if (changed17 || remembered17 === empty) {
                    remembered17 = ViewModelAction(viewModel, 17)
                    composer.o0(remembered17)
                }
                val action17 = remembered17 as () -> Unit

                val changed18 = composer.h(viewModel)
                var remembered18 = composer.R()
                if (changed18 || remembered18 === empty) {
                    remembered18 = ViewModelAction(viewModel, 18)
                    composer.o0(remembered18)
                }
                val action18 = remembered18 as () -> Unit

                // Rebuilt when uiState or viewModel reports a change. The mode is 0 here and 1 for
                // the flagState action below.
                val changedUiAction = composer.f(uiState) or composer.h(viewModel)
                var rememberedUiAction = composer.R()
                if (changedUiAction || rememberedUiAction === empty) {
                    rememberedUiAction = StateViewModelAction(viewModel, uiState, 0)
                    composer.o0(rememberedUiAction)
                }
                val uiStateAction = rememberedUiAction as () -> Unit

                val changed19 = composer.h(viewModel)
                var remembered19 = composer.R()
                if (changed19 || remembered19 === empty) {
                    remembered19 = ViewModelAction(viewModel, 19)
                    composer.o0(remembered19)
                }
                val action19 = remembered19 as () -> Unit

                val changedFlagViewModel = composer.h(viewModel)
                val flagState = this.flagState
                val changedFlagAction = changedFlagViewModel or composer.f(flagState)
                var rememberedFlagAction = composer.R()
                if (changedFlagAction || rememberedFlagAction === empty) {
                    rememberedFlagAction = StateViewModelAction(viewModel, flagState, 1)
                    composer.o0(rememberedFlagAction)
                }
                val flagStateAction = rememberedFlagAction as () -> Unit

                val changed20 = composer.h(viewModel)
                var remembered20 = composer.R()
                if (changed20 || remembered20 === empty) {
                    remembered20 = ViewModelAction(viewModel, 20)
                    composer.o0(remembered20)
                }
                val action20 = remembered20 as () -> Unit

                val changed21 = composer.h(viewModel)
                var remembered21 = composer.R()
                if (changed21 || remembered21 === empty) {
                    remembered21 = ViewModelAction(viewModel, 21)
                    composer.o0(remembered21)
                }
                val action21 = remembered21 as () -> Unit

                // Depends only on onSecondary, so a new view model does not rebuild it.
                val changedWrapped = composer.f(onSecondary)
                var rememberedWrapped = composer.R()
                if (changedWrapped || rememberedWrapped === empty) {
                    rememberedWrapped = WrappedAction(onSecondary, 7)
                    composer.o0(rememberedWrapped)
                }
                val secondaryAction = rememberedWrapped as () -> Unit

                // Both are null whenever no channel or programme was found, for example whenever
                // enabled is false.
                val number = channel?.number
                val title = program?.title
                // Program time range as "HH:mm–HH:mm" in the device time zone
                val timeRange: String? = if (program != null) {
                    val start = program.start
                    val end = program.end
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    // Gives an empty string when parseInstant returns null for either end. So a
                    // programme with unreadable times yields "", while no programme at all yields
                    // null.
                    val startInstant: Instant? = parseInstant(start)
                    if (startInstant != null) {
                        val endInstant: Instant? = parseInstant(end)
                        if (endInstant != null) {
                            // Times use the device's default zone. For example, a programme
                            // running 18:00Z to 19:30Z reads 19:00–20:30 on a device set to UTC+1.
                            val zone = ZoneId.systemDefault()
                            startInstant.atZone(zone).format(formatter) + "\u2013" +
                                endInstant.atZone(zone).format(formatter)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } else {
                    null
                }
                // LiveTvContent receives the state snapshot, all focus requesters, every cached
                // action in the order built above, enabled, and the derived number, title and time
                // range.
                LiveTvContent(
                    state, viewModel, focusRequester, nextFocusRequester, channelFocusRequester,
                    activeFocusRequester, action15, action22, action23, action24, callback21, action25,
                    guardedAction, action26, action27, action28, action16, action17, action18, uiStateAction,
                    action19, flagStateAction, action20, action21, secondaryAction, enabled, number, title,
                    timeRange, composer, 28032
                )
                Unit
            }
            else -> {
                val onQueryChange = primary as (String) -> Unit
                val onSearch = secondary as (String) -> Unit
                val keyboardController = extra as q2.j2_2
                scopeArg as c0.c_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // The body runs only when U returns true. Its second argument is true unless the
                // 0x11 bits of changed equal exactly 16: changed = 16 gives false, while 0 or 17
                // gives true. Otherwise X() is called and SearchField is not reached.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val queryState = this.queryState
                    val query = (queryState.value as SearchState).query
                    val focusEnabled = this.focusEnabled
                    // When focusEnabled is false, SearchField gets null instead of a requester.
                    val requester = if (focusEnabled) this.focusRequester else null
                    var rememberedSetter = composer.R()
                    val empty = b1.o_2.a
                    // Built only when R() returns the b1.o_2.a marker, with no change test on
                    // uiState. Once stored, the same StateSetter is reused.
                    if (rememberedSetter === empty) {
                        rememberedSetter = StateSetter(1, uiState)
                        composer.o0(rememberedSetter)
                    }
                    val onValueChange = rememberedSetter as (Any?) -> Unit
                    // Rebuilt when onSearch or queryState reports a change, since the submit
                    // action captures both.
                    val changedSubmit = composer.f(onSearch) or composer.f(queryState)
                    var rememberedSubmit = composer.R()
                    if (changedSubmit || rememberedSubmit === empty) {
                        rememberedSubmit = SubmitQueryAction(2, queryState, onSearch)
                        composer.o0(rememberedSubmit)
                    }
                    val onSubmit = rememberedSubmit as () -> Unit
                    // flagState must hold a Boolean here; any other value throws
                    // ClassCastException.
                    val flag = flagState.value as Boolean
                    var rememberedToggle = composer.R()
                    // Like the setter, the toggle is built only on the empty check and keeps the
                    // dataState it was created with.
                    if (rememberedToggle === empty) {
                        rememberedToggle = StateAction(10, dataState)
                        composer.o0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as () -> Unit
                    SearchField(
                        query, enabled, requester, nextFocusRequester, onValueChange, onQueryChange, onSubmit,
                        focusEnabled, flag, onPrimary, onToggle, onSecondary, keyboardController, composer,
                        27648, 6
                    )
                } else {
                    composer.X()
                }
                Unit
            }
        }
    }

    /**
     * Builds the search variant. The two String callbacks and the keyboard controller go into
     * primary, secondary and extra, which invoke casts back in the same order.
     */
    constructor(
        enabled: Boolean,
        focusEnabled: Boolean,
        focusRequester: u1.x,
        nextFocusRequester: u1.x,
        onQueryChange: (String) -> Unit,
        onSearch: (String) -> Unit,
        queryState: b1.d1_2<*>,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        keyboardController: q2.j2_2,
        uiState: b1.d1_2<*>,
        flagState: b1.d1_2<*>,
        dataState: b1.d1_2<*>
    ) {
        variant = 1
        this.enabled = enabled
        this.focusEnabled = focusEnabled
        this.focusRequester = focusRequester
        this.nextFocusRequester = nextFocusRequester
        primary = onQueryChange
        secondary = onSearch
        this.queryState = queryState
        this.onPrimary = onPrimary
        this.onSecondary = onSecondary
        extra = keyboardController
        this.uiState = uiState
        this.flagState = flagState
        this.dataState = dataState
    }
}
