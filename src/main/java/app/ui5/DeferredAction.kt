/*
 * Packs a selector and two untyped arguments into a zero-argument function whose invoke dispatches
 * on the selector, casts the arguments to the types that branch expects, and either performs a
 * side effect and returns Unit or computes and returns a value. The object holds no state beyond
 * its three fields, which never change after construction. Branches launch a coroutine, compute a
 * packed position from text layout and selection data, build a stream route from navigation
 * arguments, update collection view state through retry loops, resolve a shape with a default, and
 * turn clipboard text with styled spans into text handed to an editor for pasting.
 */
package app.ui5

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.account.ForgotPasswordUiState
import app.callbacks.ActionCallback
import app.catalog6.CatalogViewModel
import app.catalog6.CollectionUiState
import app.catalog6.CollectionViewModel
import app.catalog6.CollectionsEditorViewModel
import app.catalog6.FolderDetailUiState
import app.coil.fetch.RouteActionHandler
import app.settings2.SuspendBlockCoroutine
import app.settings2.SuspendTask
import app.text.SourceType
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.FolderViewMode
import com.alsario.tvv3.domain.model.PosterShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Runs one of several deferred actions, chosen by [selector], on the two captured arguments.
 */
class DeferredAction : () -> Any? {
    /**
     * Chooses the invoke branch; 0 to 14 match explicit cases and every other value, negatives
     * included, falls to the final branch.
     */
    @JvmField val selector: Int
    /**
     * Untyped on purpose: each branch casts it, so a selector paired with the wrong argument types
     * fails with ClassCastException only when invoked, not when constructed.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, selector: Int) {
        // The three fields are assigned unchecked; the caller must pair the selector with
        // arguments of the types that branch casts to.
        this.selector = selector
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Fixes the selector at 0, the only branch that expects a CoroutineScope and a suspend block.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) {
        this.selector = 0
        this.firstArg = scope
        this.secondArg = block
    }

    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(): Any? {
        when(this.selector) {
            // UNDISPATCHED runs the block at once on the calling thread up to its first
            // suspension, so work before that point happens before invoke returns.
            0 -> {
                val coroutineScope = this.firstArg as CoroutineScope
                val suspendLambda = this.secondArg as suspend () -> Unit
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = SuspendBlockCoroutine(suspendLambda, null, 1))
                return Unit
            }
            // Any missing input (layout, annotated text, dragging handle, field state, its text)
            // or an empty text returns the same packed value as the final fallback, so callers get
            // one result for "no position".
            1 -> {
                // 9205357640488583168L is the packed value of an unspecified offset
                var textFieldState = this.firstArg as FieldSelectionController
                val anchorSnapshot = ((this.secondArg as b1.d1_2<Any?>).value as m3.m_2).a
                val layoutProvider = textFieldState.dragPosition() ?: return v1.a_2(9205357640488583168L)
                val layoutResult = layoutProvider.a
                val textLayoutInput = textFieldState.annotatedText()
                if (textLayoutInput == null) {
                   return v1.a_2(9205357640488583168L)
                }
                if (textLayoutInput.g.length == 0) return v1.a_2(9205357640488583168L)

                // A null dragging handle maps to -1; otherwise the handle's ordinal indexes
                // DraggingHandleMapping, and a -1 entry there also stops early.
                val selEnd = when (val handle = textFieldState.draggingHandle.value as i0.j0_2?) {
                    null -> -1
                    else -> DraggingHandleMapping.map[handle.ordinal]
                }
                if (selEnd == -1) return v1.a_2(9205357640488583168L)

                // Selection offsets are packed two ints per Long: mapped values 1 and 2 take the
                // high 32 bits and 3 takes the low 32 bits; any other mapped value throws.
                val idx = when (selEnd) {
                    1, 2 -> (textFieldState.textValue().b shr 32) and 0xFFFFFFFFL
                    3 -> textFieldState.textValue().b and 0xFFFFFFFFL
                    else -> throw NoWhenBranchMatchedException()
                }.toInt()

                val state = textFieldState.fieldState ?: return v1.a_2(9205357640488583168L)
                var textField = state.d() ?: return v1.a_2(9205357640488583168L)
                val currentState = textFieldState.fieldState ?: return v1.a_2(9205357640488583168L)
                val annotatedString = currentState.a.a ?: return v1.a_2(9205357640488583168L)

                val validIndex = i.c_2.k(textFieldState.offsetMapping.n(idx), 0, annotatedString.g.length)
                // Only the high 32 bits of the packed result are kept and reinterpreted as Float
                // bits.
                val pushedY = Float.fromBits((textField.d(layoutResult) shr 32).toInt())
                val textLayout = textField.a
                val paragraphIdx = textLayout.b.d(validIndex)
                val paragraphTop = textLayout.d(paragraphIdx)
                val paragraphBottom = textLayout.e(paragraphIdx)
                // Passes pushedY with the smaller and larger of the paragraph's two bounds, so
                // their order in the layout does not matter.
                val clampedY = i.c_2.j(pushedY, minOf(paragraphTop, paragraphBottom), maxOf(paragraphTop, paragraphBottom))

                // The packed position is returned only if the check of anchorSnapshot against 0L
                // holds or pushedY lies within half the anchor's high 32 bits (read as an Int,
                // integer-halved: 25 gives 12) of clampedY; otherwise the fallback is returned.
                if (m3.m_2.a(anchorSnapshot, 0L) ||
                    !(Math.abs(pushedY - clampedY) > (anchorSnapshot shr 32).toInt() / 2)) {
                    val lineTop = textLayout.b.f(paragraphIdx)
                    val lineBottom = textLayout.b.b(paragraphIdx)
                    // Example: lineTop 10 and lineBottom 30 give centerY 20, which goes in the low
                    // 32 bits with clampedY's bits in the high 32.
                    val centerY = (lineBottom - lineTop) / 2 + lineTop
                    return v1.a_2((clampedY.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL))
                }
                return v1.a_2(9205357640488583168L)
            }
            2 -> {
                val openPlayerViewModel = this.firstArg as d5.a0_2
                val entry = this.secondArg as d5.j
                // Navigation happens only when this call with the stream route pattern returns
                // false; otherwise the branch does nothing.
                if (!d5.a0_2.f(openPlayerViewModel, "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}", false)) {
                    val handHugPosition = entry.m.a()
                    // Absent arguments default to an empty string so the check below treats them
                    // the same as supplied but failing values.
                    val videoId = handHugPosition?.getString("videoId") ?: ""
                    val nestedScrollInput = handHugPosition?.getString("contentType") ?: ""
                    val addonRuntime = handHugPosition?.getString("title") ?: ""
                    // If any of the three required values passes bh.l_2.I0, e() is called instead
                    // of building a route.
                    if (bh.l_2.I0(videoId) || bh.l_2.I0(nestedScrollInput) || bh.l_2.I0(addonRuntime)) {
                        openPlayerViewModel.e()
                    } else {
                        val poster = handHugPosition?.getString("poster")
                        val backdrop = handHugPosition?.getString("backdrop")
                        val logo = handHugPosition?.getString("logo")
                        // Season and episode stay null when absent; present strings are converted
                        // with bh.s_2.t0.
                        val season = handHugPosition?.getString("season")?.let { bh.s_2.t0(it) }
                        val episode = handHugPosition?.getString("episode")?.let { bh.s_2.t0(it) }
                        val episodeTitle = handHugPosition?.getString("episodeName")
                        val year = handHugPosition?.getString("year")
                        val contentId = handHugPosition?.getString("contentId")
                        val contentName = handHugPosition?.getString("contentName")
                        // A flag counts only when h1 returns exactly TRUE; a missing argument or
                        // any other result gives false.
                        val returnDetail = handHugPosition?.getString("returnToDetailOnBack")?.let {
                            bh.l_2.h1(it) == java.lang.Boolean.TRUE
                        } ?: false
                        val returnHome = handHugPosition?.getString("returnToHomeOnBack")?.let {
                            bh.l_2.h1(it) == java.lang.Boolean.TRUE
                        } ?: false
                        
                        // The two nulls and the trailing false fill route parameters that this
                        // branch never reads from the arguments.
                        openPlayerViewModel.c(SourceType.buildStreamRoute(videoId, nestedScrollInput, addonRuntime, poster, backdrop, logo, season, episode, episodeTitle, null, year, contentId, contentName, null, returnDetail, returnHome, false), RouteActionHandler(12))
                    }
                }
                return Unit
            }
            3 -> {
                val textStyleSpec = this.firstArg as u.n_2
                val drawOperations = this.secondArg as p2.h0_2
                // Recomputes B from w using f.c(), the layout direction and the receiver itself,
                // replacing any earlier value.
                textStyleSpec.B = textStyleSpec.w.a(drawOperations.f.c(), drawOperations.layoutDirection, drawOperations)
                return Unit
            }
            4 -> {
                val spacingDefaults = this.firstArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // Writes through the ObjectRef so the caller sees the computed value after invoke
                // returns; the branch itself returns Unit.
                spacingDefaults.element = p2.l_2.h(this.secondArg as u.l0_2, n2.g1_2.a)
                return Unit
            }
            5 -> {
                return v5.x.b(this.firstArg as v5.x, this.secondArg as kotlin.jvm.internal.s_2)
            }
            6 -> {
                // Clicks are ignored while isSending is true, so onClick runs at most once per
                // non-sending state read.
                val account2State = this.firstArg as ForgotPasswordUiState
                val onClick = this.secondArg as () -> Any?
                if (!account2State.isSending) {
                    onClick.invoke()
                }
                return Unit
            }
            7 -> {
                val accountViewModel = this.firstArg as CollectionViewModel
                // The callback is wrapped with code 24, and the snapshot taken below is passed to
                // the task with the view model.
                val playerState = this.secondArg as () -> Any?
                val src = ActionCallback(playerState, 24)
                val uiState = accountViewModel.mutableState.value as CollectionUiState
                // Nothing is launched for an empty item list, so the wrapped callback is never
                // invoked in that case.
                if (uiState.items.isNotEmpty()) {
                    accountViewModel.viewModelScope.launch(block = SuspendTask(uiState, accountViewModel, src, 27))
                }
                return Unit
            }
            8 -> {
                val viewModel = this.firstArg as CollectionViewModel
                val viewMode = this.secondArg as FolderViewMode
                val mutableState = viewModel.mutableState
                // Retries until mutableState.i accepts the pair of the value just read and its
                // copy, so a concurrent change is re-read and viewMode is reapplied to the newest
                // state.
                do {
                    val current = mutableState.value as CollectionUiState
                } while (!mutableState.i(current, current.copy(viewMode = viewMode)))
                return Unit
            }
            9 -> {
                // A folder whose tileShape has no entry, or maps to null, falls back to u1.x.b.
                val shape = (this.firstArg as Map<*, *>)[(this.secondArg as CollectionFolder).tileShape] as u1.x?
                return shape ?: u1.x.b
            }
            10 -> {
                val accountViewModel = this.firstArg as CollectionViewModel
                val viewMode = this.secondArg as PosterShape
                val mutableState = accountViewModel.mutableState
                // Same retry loop as selector 8; a null folder stays null, so the shape change is
                // dropped when no folder is loaded.
                do {
                    val current = mutableState.value as CollectionUiState
                    val folder = current.folder
                } while (!mutableState.i(current, current.copy(folder = folder?.copy(tileShape = viewMode))))
                return Unit
            }
            11 -> {
                val clipboard = this.firstArg as q2.h1_2
                val editorViewModel = this.secondArg as CollectionsEditorViewModel
                // Only the first clip item is read; an empty or missing clip leaves
                // annotatedString null and nothing is pasted.
                val primaryClip = (clipboard as q2.i_2).a.primaryClip
                var annotatedString: a3.g_2? = null
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    val text = primaryClip.getItemAt(0)?.text
                    if (text != null) {
                        // Plain text is wrapped with no styles; Spanned text keeps only Annotation
                        // spans with the SpanStyle key.
                        if (text !is Spanned) {
                            annotatedString = a3.g_2(text.toString())
                        } else {
                            val spans = text.getSpans(0, text.length, Annotation::class.java)
                            val ranges = ArrayList<a3.e_2>()
                            val lastIndex = wd.n_2.H(spans)
                            // A negative lastIndex means no spans, and the loop below runs from 0
                            // through lastIndex inclusive.
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    val annotation = spans[index]
                                    if (annotation.key == "androidx.compose.text.SpanStyle") {
                                        val spanStart = text.getSpanStart(annotation)
                                        val spanEnd = text.getSpanEnd(annotation)
                                        // The span style is stored as a Base64-encoded parcel of tagged fields
                                        val parcel = Parcel.obtain()
                                        // Base64 flag 0 is the default decoding mode; the parcel
                                        // is rewound to position 0 before the tagged fields are
                                        // read.
                                        val bytes = Base64.decode(annotation.value, 0)
                                        parcel.unmarshall(bytes, 0, bytes.size)
                                        parcel.setDataPosition(0)
                                        // Each style property starts at its default and is
                                        // overwritten only when its tag appears, so absent tags
                                        // keep defaults.
                                        var color = w1.v_2.l
                                        var fontSize = m3.p_2.c
                                        var background = color
                                        var letterSpacing = fontSize
                                        var fontWeight: e3.t_2? = null
                                        var fontStyle: e3.p_2? = null
                                        var fontSynthesis: e3.q_2? = null
                                        var fontFeatureSettings: String? = null
                                        var baselineShift: l3.a_2? = null
                                        var geometricTransform: l3.p_2? = null
                                        var decoration: l3.l_2? = null
                                        var shadow: w1.q0_2? = null
                                        // Each field is one tag byte followed by its payload; a
                                        // tag whose payload would overrun the data stops decoding,
                                        // keeping fields already read, and unknown tags consume
                                        // only their byte.
                                        decode@ while (parcel.dataAvail() > 1) {
                                            when (parcel.readByte().toInt()) {
                                                1 -> {
                                                    if (parcel.dataAvail() < 8) break@decode
                                                    color = parcel.readLong()
                                                    // The low 6 bits are adjusted: values 16 and above
                                                    // are raised by one, so 16 becomes 17, while 0 to 15
                                                    // stay unchanged.
                                                    val colorSpace = color and 0x3fL
                                                    if (colorSpace >= 16L) {
                                                        color = (color and 0x3fL.inv()) or (colorSpace + 1L)
                                                    }
                                                }
                                                2 -> {
                                                    if (parcel.dataAvail() < 5) break@decode
                                                    // A unit byte other than 1 or 2 yields 0 and leaves
                                                    // the default size without reading the float; a 0
                                                    // unit therefore leaves the remaining four bytes to
                                                    // be read as the next tag.
                                                    val unitType = when (parcel.readByte().toInt()) {
                                                        1 -> 4294967296L
                                                        2 -> 8589934592L
                                                        else -> 0L
                                                    }
                                                    fontSize = if (m3.q_2.a(unitType, 0L)) m3.p_2.c else i.c_2.M(unitType, parcel.readFloat())
                                                }
                                                3 -> {
                                                    if (parcel.dataAvail() < 4) break@decode
                                                    fontWeight = e3.t_2(parcel.readInt())
                                                }
                                                4 -> {
                                                    if (parcel.dataAvail() < 1) break@decode
                                                    fontStyle = e3.p_2(if (parcel.readByte().toInt() == 1) 1 else 0)
                                                }
                                                5 -> {
                                                    if (parcel.dataAvail() < 1) break@decode
                                                    // Byte values are remapped rather than passed
                                                    // through: byte 3 gives 2, byte 2 gives 1, and
                                                    // unknown values give 0.
                                                    val synthesis = when (parcel.readByte().toInt()) {
                                                        0 -> 0
                                                        1 -> 65535
                                                        3 -> 2
                                                        2 -> 1
                                                        else -> 0
                                                    }
                                                    fontSynthesis = e3.q_2(synthesis)
                                                }
                                                // Unlike other tags, no remaining-size check is made
                                                // before reading the string.
                                                6 -> fontFeatureSettings = parcel.readString()
                                                7 -> {
                                                    if (parcel.dataAvail() < 5) break@decode
                                                    val unitType = when (parcel.readByte().toInt()) {
                                                        1 -> 4294967296L
                                                        2 -> 8589934592L
                                                        else -> 0L
                                                    }
                                                    letterSpacing = if (m3.q_2.a(unitType, 0L)) m3.p_2.c else i.c_2.M(unitType, parcel.readFloat())
                                                }
                                                8 -> {
                                                    if (parcel.dataAvail() < 4) break@decode
                                                    baselineShift = l3.a_2(parcel.readFloat())
                                                }
                                                9 -> {
                                                    // Eight bytes cover two floats, read in scaleX then
                                                    // skewX order.
                                                    if (parcel.dataAvail() < 8) break@decode
                                                    val scaleX = parcel.readFloat()
                                                    val skewX = parcel.readFloat()
                                                    geometricTransform = l3.p_2(scaleX, skewX)
                                                }
                                                10 -> {
                                                    if (parcel.dataAvail() < 8) break@decode
                                                    background = parcel.readLong()
                                                    val colorSpace = background and 0x3fL
                                                    if (colorSpace >= 16L) {
                                                        background = (background and 0x3fL.inv()) or (colorSpace + 1L)
                                                    }
                                                }
                                                11 -> {
                                                    if (parcel.dataAvail() < 4) break@decode
                                                    val mask = parcel.readInt()
                                                    // Masks using bits beyond the lowest two are
                                                    // reported through g3.a_2.a, but decoding continues
                                                    // with a decoration built from the raw mask.
                                                    if ((mask or 3) != 3) {
                                                        g3.a_2.a("The given mask=" + mask + " is not recognized by TextDecoration.")
                                                    }
                                                    decoration = when (mask) {
                                                        0 -> l3.l_2.b
                                                        1 -> l3.l_2.c
                                                        2 -> l3.l_2.d
                                                        else -> l3.l_2(mask)
                                                    }
                                                }
                                                12 -> {
                                                    // Twenty bytes cover one Long color and three
                                                    // floats; the X and Y offsets are packed into one
                                                    // Long with X in the high bits.
                                                    if (parcel.dataAvail() < 20) break@decode
                                                    var shadowColor = parcel.readLong()
                                                    val colorSpace = shadowColor and 0x3fL
                                                    if (colorSpace >= 16L) {
                                                        shadowColor = (shadowColor and 0x3fL.inv()) or (colorSpace + 1L)
                                                    }
                                                    val offsetX = parcel.readFloat()
                                                    val offsetY = parcel.readFloat()
                                                    val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
                                                    val blurRadius = parcel.readFloat()
                                                    shadow = w1.q0_2(shadowColor, offset, blurRadius)
                                                }
                                            }
                                        }
                                        parcel.recycle()
                                        val spanStyle = a3.i0_2(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, null, background, decoration, shadow, 49152)
                                        // Each range keeps the span's original start and end
                                        // within the clipboard text.
                                        ranges.add(a3.e_2(spanStyle, spanStart, spanEnd))
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                            // Spanned text with no matching annotations still produces a result,
                            // with an empty range list.
                            annotatedString = a3.g_2(4, text.toString(), ranges)
                        }
                    }
                }
                if (annotatedString != null) {
                    val pastedText = annotatedString.g
                    // Only the text is handed to pasteText; the decoded span styles are not passed
                    // on.
                    if (pastedText != null) {
                        editorViewModel.pasteText(pastedText)
                    }
                }
                return Unit
            }
            12 -> {
                val collectionItem = this.firstArg as List<*>
                // A null result from the lookup by shapeIndex falls back to u1.x.b.
                val shape = wd.p_2.e0((this.secondArg as FolderDetailUiState).shapeIndex, collectionItem) as u1.x?
                return shape ?: u1.x.b
            }
            13 -> {
                val state = this.firstArg as b1.d1_2<Any?>
                val map = this.secondArg as Map<*, *>
                // A null key, or a key absent from the map, returns the default u1.x.b.
                val value = state.value as String?
                if (value != null) {
                    val shape = map[value] as u1.x?
                    if (shape != null) {
                        return shape
                    }
                }
                return u1.x.b
            }
            14 -> {
                val onOpenCatalog = this.firstArg as (Any?, Any?, Any?) -> Any?
                val row = this.secondArg as CatalogRow
                // The callback receives catalogId, addonId and apiType in that positional order.
                onOpenCatalog.invoke(row.catalogId, row.addonId, row.apiType)
                return Unit
            }
            else -> {
                (this.firstArg as CatalogViewModel).selectShape(((this.secondArg as b1.d1_2<Any?>).value as FolderDetailUiState).shapeIndex)
                // Reached for any selector outside 0 to 14; the current state's shapeIndex is
                // passed to selectShape.
                return Unit
            }
        }
    }
}
