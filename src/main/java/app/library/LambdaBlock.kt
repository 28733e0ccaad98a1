/*
 * Packs eighteen single-argument callbacks into one Function1, where the kind field chooses which
 * body runs on each call. Each constructor stores up to five captured values in the shared slots
 * first to fifth. It either fixes kind itself or takes it from the caller. invoke then sends the
 * argument to the matching invokeN, which casts the slots back to the types that body needs. The
 * bodies fill lazy lists, build disposable effects, launch coroutines for banner clicks, pin
 * checks and profile selection, apply pin results to dialog state, bind a PlayerView, draw a text
 * cursor and feed scroll deltas.
 */
package app.library

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import app.actions.ActionLambda
import app.actions.BannerClickTask
import app.actions.ItemKeyLambda
import app.actions.ItemTypeLambda
import app.actions.ProfileSelectTask
import app.actions.VerifyPinTask
import app.banners.Banner
import app.cards.CardAppearance
import app.cards.CardTypeLambda
import app.content.RowItemContent
import app.home.HomeViewModel
import app.home.PositionSaveEffect
import app.home.RowFocusTracker
import app.home.RowKeyLambda
import app.home.RowScrollTracker
import app.keys.KeySelector
import app.lists.ListKeyLambda
import app.profile2.ProfilePinViewModel
import app.player.PlaybackState
import app.player.PlayerController
import app.player.RowTypeLambda
import app.player.SubtitleMenuPage
import app.player.attachPlayerControls
import app.profiles.AdultGate
import app.profiles.AdultGateRequest
import app.profiles.AdultGateUnlocked
import app.profiles.ProfileGate
import app.profiles.ProfileGateOpen
import app.profiles.ProfileGateRequest
import app.profiles.ProfileGateUnlocked
import app.profiles.ProfileSwitchViewModel
import app.rows.ContentRow
import app.settings.SettingsItemContent
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.SubtitleStyleSettings
import com.alsario.tvv3.domain.model.UserProfile
import com.alsario.tvv3.alsario.AlsaRioVerifyAdultPinResponseDto
import com.alsario.tvv3.alsario.AlsaRioVerifyProfilePinResponseDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every call casts the argument and the slots inside the chosen body. A block built with the wrong
 * slot types for its kind therefore fails with a ClassCastException only when invoked, not when
 * constructed.
 */
class LambdaBlock : Function1<Any?, Any?> {

    /**
     * Chooses the branch in invoke. Values 0 to 17 have their own body, and every other value
     * falls through to invokeDefault.
     */
    val kind: Int
    /**
     * The five slots are read-only after construction, and each kind gives them different types
     * and meanings. The per-kind casts are the only record of what each slot holds, so changing
     * one kind's layout means changing its constructor and its invokeN together.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: ExoPlayer,
        second: PlayerController,
        third: MutableState<*>,
        fifth: MutableState<*>,
        fourth: SubtitleStyleSettings,
    ) {
        // The parameters are listed in a different order from the slots they fill, so callers must
        // follow the constructor's order, not the field names.
        kind = 7
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    /**
     * Each branch returns whatever its body returns. Most give Unit; kinds 1, 2 and the default
     * give an effect result, and kind 16 gives a Boolean.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> invoke0(arg)
        1 -> invoke1(arg)
        2 -> invoke2(arg)
        3 -> invoke3(arg)
        4 -> invoke4(arg)
        5 -> invoke5(arg)
        6 -> invoke6(arg)
        7 -> invoke7(arg)
        8 -> invoke8(arg)
        9 -> invoke9(arg)
        10 -> invoke10(arg)
        11 -> invoke11(arg)
        12 -> invoke12(arg)
        13 -> invoke13(arg)
        14 -> invoke14(arg)
        15 -> invoke15(arg)
        16 -> invoke16(arg)
        17 -> invoke17(arg)
        else -> invokeDefault(arg)
    }

    // kind 0
    private fun invoke0(it: Any?): Any? {
        // The item list is read from selectedRoot.value when this builder runs, so the count and
        // keys reflect the state at that moment.
        val selectedRoot = third as MutableState<LibraryUiState>
        val selectedProfileIds = first as Map<*, *>
        val onToggleProfile = second as (Any?) -> Any?
        val onSelectProfile = fourth as LibraryRowHandler
        val selectedProfileId = fifth as MutableState<*>
        val scope = it as LazyListScope
        val items = selectedRoot.value.items
        val keySelector = a3.c0_2(27)
        // The same items list is shared by the key, content-type and content lambdas, so all three
        // index the same snapshot.
        val size = items.size
        val key = ItemKeyLambda(keySelector, items, 8)
        val contentType = ItemTypeLambda(7, items)
        val content = LibraryItemContent(items, selectedProfileIds, onToggleProfile, selectedRoot, onSelectProfile, selectedProfileId)
        // Passes key and contentType so the lazy list can keep item identity and reuse
        // compositions across updates.
        scope.items(
            size,
            key,
            contentType,
            composableLambdaInstance(802480018, true, content) as @Composable LazyItemScope.(Int) -> Unit,
        )
        return Unit
    }

    // kind 1: registers the result callback under the key, delivers any pending result, returns the disposer
    private fun invoke1(it: Any?): Any? {
        val launcherHolder = fifth as d.a_2
        val registry = first as c.n_2
        val key = second as String
        val contract = fourth as g.a_2
        val currentOnResult = third as MutableState<*>
        // Only the receiver's type is checked. The effect body uses nothing from the scope itself.
        it as DisposableEffectScope
        val callback = androidx.media3.common.p_2(9, currentOnResult)
        // registry.g holds raw pending results, while registry.f (read below) holds results that
        // are already parsed.
        val pendingResults = registry.g
        // registry.c(key) is called before the new entry is put under the same key.
        registry.c(key)
        registry.e.put(key, f.d_2(callback, contract))
        val parsedPendingResults = registry.f
        // A parsed result waiting under this key is removed before it is delivered, so it reaches
        // the callback once. If both maps hold a result, the parsed one is delivered first.
        if (parsedPendingResults.containsKey(key)) {
            val parsed = parsedPendingResults.get(key)
            parsedPendingResults.remove(key)
            callback.a(parsed)
        }
        // A raw pending result is removed and then turned by contract.Q, from its g and f fields,
        // into the value handed to the callback.
        val pendingResult = w.q_2.s(pendingResults, key) as f.a_2?
        if (pendingResult != null) {
            pendingResults.remove(key)
            callback.a(contract.Q(pendingResult.g, pendingResult.f))
        }
        // The holder's field is filled only after any waiting results have been delivered, and the
        // same holder is then passed into the returned object.
        launcherHolder.a = f.f_2(registry, key, contract, 1)
        return d.b_2(0, launcherHolder)
    }

    // kind 2
    private fun invoke2(it: Any?): Any? {
        val onRestore = third as ke.q_2
        val listState = fifth as c0.x
        val focusTracker = second as RowFocusTracker
        val scrollTracker = fourth as RowScrollTracker
        val positions = first as Map<*, *>
        it as DisposableEffectScope
        // Shares PositionSaveEffect with invokeDefault. The trailing 0 here and 2 there choose
        // between the tracker-based argument form and the IntArray form.
        return PositionSaveEffect(onRestore, listState, focusTracker, scrollTracker, positions, 0)
    }

    // kind 3
    private fun invoke3(it: Any?): Any? {
        val scope = third as CoroutineScope
        val viewModel = fifth as HomeViewModel
        val onOpen = first as ke.o_2
        val onPlay = second as ke.n_2
        val context = fourth as Context
        val banner = it as Banner
        // The click returns at once, and the work of BannerClickTask runs later in the given
        // scope.
        scope.launch(
            block = BannerClickTask(viewModel, banner, onOpen, onPlay, context, null, 2) as suspend CoroutineScope.() -> Unit,
        )
        return Unit
    }

    // kind 4: hands the entries up to the visited one to the navigator
    private fun invoke4(it: Any?): Any? {
        val visited = third as Ref.BooleanRef
        val entries = fifth as ArrayList<Any?>
        val lastIndex = first as Ref.IntRef
        val navigator = second as g5.g_2
        val args = fourth as Bundle
        val entry = it as d5.j
        // The flag is set even when the entry is not in the list.
        visited.element = true
        // Example: entries [A, B, C, D], lastIndex 1, entry C at index 2 gives subList(1, 3) = [B,
        // C] and moves lastIndex to 3. The next call therefore starts after C.
        val index = entries.indexOf(entry)
        val restored: List<Any?>
        if (index != -1) {
            val end = index + 1
            restored = entries.subList(lastIndex.element, end)
            lastIndex.element = end
        } else {
            // An entry not found in the list hands over an empty list and leaves lastIndex
            // unchanged.
            restored = emptyList()
        }
        navigator.a(entry.g, args, entry, restored)
        return Unit
    }

    // kind 5: draws the text cursor as a vertical line
    private fun invoke5(it: Any?): Any? {
        val cursorState = third as r0.i_2
        val offsetMapping = fifth as f3.r_2
        val fieldValue = first as f3.y_2
        val textState = second as i0.v0
        val brush = fourth as w1.r_2?
        val drawScope = it as p2.h0_2
        // drawScope.b() runs first, on every call, even when nothing is drawn.
        drawScope.b()
        val canvasScope = drawScope.f
        val alpha = cursorState.c.e()
        // An alpha of exactly zero skips all drawing, so a blinking cursor costs nothing in its
        // off phase.
        if (alpha != 0.0f) {
            val selection = fieldValue.b
            // Takes the upper 32 bits of the packed selection value and passes them through
            // offsetMapping.n before looking up the cursor rectangle.
            val offset = offsetMapping.n((selection shr 32).toInt())
            val layoutResult = textState.d()
            val cursorRect = if (layoutResult != null) {
                layoutResult.a.c(offset)
            } else {
                // With no layout result yet, the rectangle is all zero and the line is drawn near
                // the left edge at zero height.
                v1.b_2(0.0f, 0.0f, 0.0f, 0.0f)
            }
            // The width is floored to whole pixels and never below 1. For example, a width of 2.7
            // becomes 2, and 0.4 becomes 1.
            var thickness = Math.floor(drawScope.e0(i0.f1_2.a).toDouble()).toFloat()
            if (thickness < 1.0f) {
                thickness = 1.0f
            }
            val left = cursorRect.a
            // Half the thickness keeps the stroke inside the canvas. Example: thickness 2, left
            // 100, canvas width 300 gives cursorX 1 and shifted 101. The right limit is 299, so
            // 101 stands, and since 101 is not below 1, cursorX becomes 101.
            var cursorX = thickness / 2
            var shifted = left + cursorX
            // The upper 32 bits of canvasScope.c(), read as a float, give the canvas width, and
            // the right limit is that width minus half the thickness.
            val maxX = Float.fromBits((canvasScope.c() shr 32).toInt()) - cursorX
            if (shifted > maxX) {
                shifted = maxX
            }
            if (!(shifted < cursorX)) {
                cursorX = shifted
            }
            // odd widths are centred on a half pixel
            val lineX = if (thickness.toInt() % 2 == 1) {
                // With thickness 3 and cursorX 101.5, floor gives 101 and the line sits at 101.5.
                // With even thickness 2, rint of 101 keeps 101.
                Math.floor(cursorX.toDouble()).toFloat() + 0.5f
            } else {
                Math.rint(cursorX.toDouble()).toFloat()
            }
            val top = cursorRect.b
            // The x value goes in the upper 32 bits and the y value in the lower 32, packing a
            // point for the line's start. The end below uses the same x and the rectangle's
            // bottom.
            val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
            val bottom = cursorRect.d
            val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            val canvas = canvasScope.f.c
            // The paint is created once, cached in canvasScope.i and reused on later frames.
            var paint = canvasScope.i
            if (paint == null) {
                paint = w1.c0_2.h()
                paint.L(1)
                canvasScope.i = paint
            }
            val nativePaint = paint.c as Paint
            // A brush, when present, is applied with the cursor alpha. Otherwise only the alpha is
            // updated, and only when it differs from the native paint's.
            if (brush != null) {
                brush.a(alpha, canvasScope.c(), paint)
            } else if (nativePaint.alpha / 255.0f != alpha) {
                paint.B(alpha)
            }
            // Each property below is written only when it differs from the wanted value, so a
            // cached paint that is already set up gets no calls.
            if (paint.e != null) {
                paint.E(null)
            }
            if (paint.b != 3) {
                paint.C(3)
            }
            if (nativePaint.strokeWidth != thickness) {
                paint.K(thickness)
            }
            if (nativePaint.strokeMiter != 4.0f) {
                nativePaint.strokeMiter = 4.0f
            }
            if (paint.t() != 0) {
                paint.I(0)
            }
            if (paint.u() != 0) {
                paint.J(0)
            }
            if (paint.f != null) {
                paint.G(null)
            }
            if (!nativePaint.isFilterBitmap) {
                paint.F(1)
            }
            canvas.o(start, end, paint)
        }
        return Unit
    }

    // kind 6: verifies the entered profile pin unless a check is already running
    private fun invoke6(it: Any?): Any? {
        val viewModel = first as ProfilePinViewModel
        val profile = second as UserProfile
        val label = fourth as String
        val errorState = third as MutableState<*>
        val unlockState = fifth as MutableState<*>
        val pin = it as String
        val id = profile.id
        val onResult = ActionLambda(label, errorState, unlockState, 16)
        // A pin entered while isVerifying is true is dropped, not queued, and nothing reports it.
        if (!(viewModel.isVerifying.value as Boolean)) {
            // The check runs in the view model's scope, so it keeps going if the calling
            // composable leaves, and it ends with the view model.
            viewModel.viewModelScope.launch(
                block = VerifyPinTask(viewModel, id, pin, onResult, null, 3) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    // kind 7: binds the player and applies the subtitle style to the view
    private fun invoke7(it: Any?): Any? {
        val player = first as ExoPlayer
        val controller = second as PlayerController
        val playerViewState = third as MutableState<PlayerView?>
        val uiState = fifth as State<PlaybackState>
        val style = fourth as SubtitleStyleSettings
        val view = it as PlayerView
        // The player is assigned only when it differs, so repeated updates do not rebind the same
        // player.
        if (view.player !== player) {
            view.player = player
        }
        playerViewState.value = view
        // Only the value at the time of this call is used, so the flag changes only when this
        // block runs again.
        view.keepScreenOn = uiState.value.isPlaying || uiState.value.isBuffering
        view.resizeMode = 0
        attachPlayerControls(view, controller)
        val subtitleView = view.subtitleView
        if (subtitleView != null) {
            // Unit 2 is scaled pixels. sizePercent 100 gives 24 sp and 150 gives 36 sp.
            subtitleView.setFixedTextSize(2, style.sizePercent / 100.0f * 24.0f)
            // Embedded font sizes and styles are turned off so the user's settings decide how
            // subtitles look.
            subtitleView.setApplyEmbeddedFontSizes(false)
            val typeface = if (style.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            val edgeType = if (style.edgeEnabled) 1 else 0
            subtitleView.setStyle(
                CaptionStyleCompat(style.textColor, style.backgroundColor, 0, edgeType, style.edgeColor, typeface),
            )
            subtitleView.setApplyEmbeddedStyles(false)
            // Example: bottomOffset 50 gives 50 / 250 + 0.06 = 0.26, which is passed with the
            // bounds 0.0 and 0.4 to i.c_2.j.
            subtitleView.setBottomPaddingFraction(i.c_2.j(style.bottomOffset / 250.0f + 0.06f, 0.0f, 0.4f))
            // The posted runnable gets the view and the style, and runs after the current layout
            // pass instead of inside this call.
            subtitleView.post(androidx.media3.common.m_2(subtitleView, style, 11))
        }
        return Unit
    }

    // kind 8
    private fun invoke8(it: Any?): Any? {
        val pageState = third as MutableState<Any?>
        val selectionState = fifth as MutableState<Any?>
        val pendingState = first as MutableState<Any?>
        val previewState = second as MutableState<Any?>
        val appliedState = fourth as MutableState<Any?>
        val value = it as String
        // One choice moves the menu to the STYLE page and writes the same value into selection,
        // preview and applied, while clearing the pending value.
        pageState.value = SubtitleMenuPage.STYLE
        selectionState.value = value
        pendingState.value = null
        previewState.value = value
        appliedState.value = value
        return Unit
    }

    // kind 9
    private fun invoke9(it: Any?): Any? {
        val gate = first as AdultGate
        val pin = second as String
        val context = fourth as Context
        val errorState = third as MutableState<String?>
        val gateState = fifth as MutableState<Any?>
        val result = it as Result<AlsaRioVerifyAdultPinResponseDto>
        // Exactly one of onSuccess and onFailure runs for a given Result.
        result.onSuccess { dto ->
            if (dto.verified) {
                errorState.value = null
                // The unlocked state keeps the request's target together with the pin that passed.
                // The gate is cast to AdultGateRequest here, so any other gate type fails at this
                // point.
                gateState.value = AdultGateUnlocked((gate as AdultGateRequest).target, pin)
            } else {
                val lockedFor = dto.lockedFor
                // A positive lockedFor is shown in the locked message. Zero or a negative value
                // gives the plain incorrect-pin message.
                errorState.value = if (lockedFor > 0) {
                    context.getString(R.string.adult_pin_locked, lockedFor)
                } else {
                    context.getString(R.string.adult_pin_incorrect)
                }
            }
        }
        result.onFailure {
            errorState.value = context.getString(R.string.adult_pin_verify_error)
        }
        return Unit
    }

    // kind 10
    private fun invoke10(it: Any?): Any? {
        val profile = first as UserProfile
        val viewModel = second as ProfileSwitchViewModel
        val onComplete = fourth as ke.a_2
        val errorState = third as MutableState<Any?>
        val gateState = fifth as MutableState<Any?>
        // true opens the pin gate for this profile and clears any old error. false skips the gate
        // and launches the selection at once.
        if (it as Boolean) {
            errorState.value = null
            gateState.value = ProfileGateOpen(profile)
        } else {
            val id = profile.id
            viewModel.viewModelScope.launch(
                block = ProfileSelectTask(viewModel, id, onComplete, null, 5) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    // kind 11: applies the pin result only while the same gate is still shown
    private fun invoke11(it: Any?): Any? {
        val gate = first as ProfileGate
        val gateState = third as MutableState<Any?>
        val pin = second as String
        val context = fourth as Context
        val errorState = fifth as MutableState<String?>
        val result = it as Result<AlsaRioVerifyProfilePinResponseDto>
        // The identity check drops results for a gate that was closed or replaced while the check
        // was running. An equal but different gate object also counts as replaced.
        if (gateState.value === gate) {
            result.onSuccess { dto ->
                if (dto.verified) {
                    errorState.value = null
                    gateState.value = ProfileGateUnlocked((gate as ProfileGateRequest).target, pin)
                } else {
                    val lockedFor = dto.lockedFor
                    errorState.value = if (lockedFor > 0) {
                        context.getString(R.string.profile_pin_locked, lockedFor)
                    } else {
                        context.getString(R.string.profile_pin_incorrect)
                    }
                }
            }
            result.onFailure {
                errorState.value = context.getString(R.string.profile_pin_verify_error)
            }
        }
        return Unit
    }

    // kind 12
    private fun invoke12(it: Any?): Any? {
        val list = third as ArrayList<*>
        val selected = fifth as String
        val focusRequester = first as u1.x
        val onSelect = second as (Any?) -> Any?
        val title = fourth as String
        val scope = it as LazyListScope
        val size = list.size
        // Unlike the other list builders, no content type is passed, so all rows share one type.
        val key = RowKeyLambda(2, list)
        val content = SettingsItemContent(selected, title, list, onSelect, focusRequester)
        scope.items(
            size,
            key = key,
            itemContent = composableLambdaInstance(-1942121394, true, content) as @Composable LazyItemScope.(Int) -> Unit,
        )
        return Unit
    }

    // kind 13
    private fun invoke13(it: Any?): Any? {
        val row = third as ContentRow
        val cardStates = first as Map<*, *>
        val onClick = second as (Any?) -> Any?
        val appearance = fifth as CardAppearance
        val onFocus = fourth as (Any?) -> Any?
        val scope = it as LazyListScope
        // Kinds 13, 15 and 17 share the same composable key with RowItemContent. They differ only
        // in the key selector, type lambda and captured values.
        val items = row.items
        val keySelector = KeySelector(5)
        val size = items.size
        val key = ListKeyLambda(keySelector, items, 0)
        val contentType = RowTypeLambda(26, items)
        val content = RowItemContent(items, cardStates, onClick, appearance, onFocus, 3)
        scope.items(
            size,
            key,
            contentType,
            composableLambdaInstance(2039820996, true, content) as @Composable LazyItemScope.(Int) -> Unit,
        )
        return Unit
    }

    // kind 14
    private fun invoke14(it: Any?): Any? {
        val fieldValue = third as f3.y_2
        val fieldState = fifth as r0.b_2
        val options = first as f3.k_2
        val onAction = fourth as ActionLambda
        val onValueChange = second as (Any?) -> Any?
        val modifierNode = it as r0.s_2
        // When fieldState.a is null, modifierNode.e, f and g are all set to null. The value,
        // options and callbacks are still stored.
        val layoutNode = fieldState.a
        modifierNode.h = fieldValue
        modifierNode.i = options
        modifierNode.c = onAction
        modifierNode.d = onValueChange
        modifierNode.e = layoutNode?.u
        modifierNode.f = layoutNode?.v
        modifierNode.g = if (layoutNode != null) p2.l_2.h(layoutNode, q2.l1_2.s) as q2.o2_2 else null
        return Unit
    }

    // kind 15
    private fun invoke15(it: Any?): Any? {
        val list = first as List<*>
        val firstState = third as MutableState<*>
        val secondState = fifth as MutableState<*>
        val thirdState = second as MutableState<*>
        val fourthState = fourth as MutableState<*>
        val scope = it as LazyListScope
        val keySelector = KeySelector(14)
        val size = list.size
        val key = ListKeyLambda(keySelector, list, 12)
        val contentType = CardTypeLambda(4, list)
        val content = RowItemContent(list, firstState, secondState, thirdState, fourthState)
        scope.items(
            size,
            key,
            contentType,
            composableLambdaInstance(2039820996, true, content) as @Composable LazyItemScope.(Int) -> Unit,
        )
        return Unit
    }

    // kind 16: consumes the next queued delta; returns whether one was available
    private fun invoke16(it: Any?): Any? {
        val accumulator = third as h5.a_2
        val pendingDelta = fifth as Ref.ObjectRef<w.y0_2>
        val consumed = first as Ref.FloatRef
        val scrollLogic = second as w.e2_2
        val hasRemainder = fourth as Ref.BooleanRef
        val floatValue = it as Float
        // A null from h5.a_2.g means nothing is waiting. No state changes and the call returns
        // false.
        val next = h5.a_2.g(accumulator.f as jh.h_2)
        if (next != null) {
            accumulator.h(next)
            // The new item is merged into the pending delta through its a method, and the stored
            // delta is replaced by the result.
            val combined = pendingDelta.element.a(next)
            pendingDelta.element = combined
            consumed.element = scrollLogic.i(scrollLogic.e(combined.a))
            // hasRemainder is the negation of w.x0_2.a applied to the consumed amount minus the
            // incoming float.
            hasRemainder.element = !w.x0_2.a(consumed.element - floatValue)
        }
        // Returns whether an item was taken, so the caller can loop until this gives false.
        return next != null
    }

    // kind 17
    private fun invoke17(it: Any?): Any? {
        val list = fifth as List<*>
        val onClick = second as (Any?) -> Any?
        val focusState = third as MutableState<*>
        val focusRequester = first as u1.x
        val appearance = fourth as CardAppearance
        val scope = it as LazyListScope
        val keySelector = KeySelector(21)
        val size = list.size
        val key = ListKeyLambda(keySelector, list, 18)
        val contentType = CardTypeLambda(7, list)
        val content = RowItemContent(list, onClick, focusState, focusRequester, appearance, 6)
        scope.items(
            size,
            key,
            contentType,
            composableLambdaInstance(2039820996, true, content) as @Composable LazyItemScope.(Int) -> Unit,
        )
        return Unit
    }

    // any other kind
    private fun invokeDefault(it: Any?): Any? {
        // Same effect as kind 2, but the saved positions come from two IntArrays, second and
        // fourth, instead of the focus and scroll trackers.
        val onRestore = third as ke.q_2
        val listState = fifth as c0.x
        val indices = second as IntArray
        val offsets = fourth as IntArray
        val positions = first as Map<*, *>
        it as DisposableEffectScope
        return PositionSaveEffect(onRestore, listState, indices, offsets, positions, 2)
    }

    constructor(
        third: MutableState<*>,
        first: Map<*, *>,
        second: (Any?) -> Any?,
        fourth: LibraryRowHandler,
        fifth: MutableState<*>,
    ) {
        // Builds the library item-list block.
        kind = 0
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        fifth: d.a_2,
        first: c.n_2,
        second: String,
        fourth: g.a_2,
        third: MutableState<*>,
    ) {
        // Builds the result-registration effect.
        kind = 1
        this.fifth = fifth
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    constructor(
        third: f3.y_2,
        fifth: r0.b_2,
        first: f3.k_2,
        fourth: ActionLambda,
        second: (Any?) -> Any?,
    ) {
        // Builds the block that copies text-field settings onto a modifier node.
        kind = 14
        this.third = third
        this.fifth = fifth
        this.first = first
        this.fourth = fourth
        this.second = second
    }

    constructor(
        third: ContentRow,
        first: Map<*, *>,
        second: (Any?) -> Any?,
        fifth: CardAppearance,
        fourth: (Any?) -> Any?,
    ) {
        // Builds the content-row list block.
        kind = 13
        this.third = third
        this.first = first
        this.second = second
        this.fifth = fifth
        this.fourth = fourth
    }

    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: MutableState<*>,
        fifth: MutableState<*>,
        kind: Int,
    ) {
        // kind comes from the caller. The third and fifth slots must be MutableState, which suits
        // the pin, profile-gate and subtitle-menu bodies.
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
    }

    constructor(
        third: Any?,
        fifth: Any?,
        first: Any?,
        second: Any?,
        fourth: Any?,
        kind: Int,
    ) {
        // kind comes from the caller, and no slot type is checked here. Errors show up only when
        // the chosen body casts the slots.
        this.kind = kind
        this.third = third
        this.fifth = fifth
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    constructor(
        first: List<*>,
        third: MutableState<*>,
        fifth: MutableState<*>,
        second: MutableState<*>,
        fourth: MutableState<*>,
    ) {
        // Builds the list block whose four captured states are passed in the order third, fifth,
        // second, fourth.
        kind = 15
        this.first = first
        this.third = third
        this.fifth = fifth
        this.second = second
        this.fourth = fourth
    }

    constructor(
        fifth: List<*>,
        second: (Any?) -> Any?,
        third: MutableState<*>,
        first: u1.x,
        fourth: CardAppearance,
    ) {
        // Builds the focusable card-list block.
        kind = 17
        this.fifth = fifth
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    constructor(
        first: ProfileGate,
        third: MutableState<*>,
        second: String,
        fourth: Context,
        fifth: MutableState<*>,
    ) {
        // Builds the profile-pin result handler. The gate in the first slot is what gets compared
        // by identity with the state's value.
        kind = 11
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        third: ke.q_2,
        fifth: c0.x,
        second: Any?,
        fourth: Any?,
        first: Map<*, *>,
        kind: Int,
    ) {
        // Used for kind 2 and for the default body, whose second and fourth slots differ in type.
        // kind must match the values passed.
        this.kind = kind
        this.third = third
        this.fifth = fifth
        this.second = second
        this.fourth = fourth
        this.first = first
    }
}
