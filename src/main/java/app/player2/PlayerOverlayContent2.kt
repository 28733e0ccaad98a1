/*
 * Keeps four player effects in step with the overlay's inputs, then lays out the subtitle dialog:
 * a title text above a row holding the subtitle track list and two overlay panels. invoke does all
 * of this only when composer.U(...) returns true, and calls composer.X() otherwise. Each effect
 * and callback follows one pattern. Its inputs are compared with composer.f or g. The result of
 * composer.R() is replaced by a newly built object only when some input changed or that result is
 * the `empty` value. The new object is then passed to composer.o0. The column and row are opened
 * in that order and paired with the two trailing p(true) calls, so the order of the steps matters.
 */
package app.player2

import app.common.StateAction
import app.common.StateCallback
import app.common.SuspendTask
import com.alsario.tvv3.data.local.StateSyncTask
import com.alsario.tvv3.data.local.SubtitleStyleSettings

/**
 * Content of PlayerOverlayScaffold: keeps the overlay state in sync and lays out the subtitle dialog.
 */
internal class PlayerOverlayContent2(
    private val playing: Boolean,
    private val title: String,
    private val subtitleLanguage: String,
    private val selectedTrack: b1.d1_2<Any?>,
    private val tracks: List<*>,
    private val selectedAudio: b1.d1_2<Any?>,
    private val fontSize: b1.d1_2<Any?>,
    private val textColor: b1.d1_2<Any?>,
    private val backgroundColor: b1.d1_2<Any?>,
    private val edgeStyle: b1.d1_2<Any?>,
    private val cues: List<*>,
    private val offset: b1.d1_2<Any?>,
    private val delayMs: b1.d1_2<Any?>,
    private val listState: c0.x,
    private val subtitleText: b1.d1_2<Any?>,
    private val subtitleStyle: b1.d1_2<Any?>,
    private val muted: Boolean,
    private val volume: b1.d1_2<Any?>,
    private val brightness: b1.d1_2<Any?>,
    private val labels: Map<*, *>,
    private val lazyState: c0.x,
    private val selection: b1.d1_2<Any?>,
    private val options: Map<*, *>,
    private val showControls: Boolean,
    private val contentAlpha: b1.d1_2<Any?>,
    private val subtitleAlpha: b1.d1_2<Any?>,
    private val sourceUrl: String?,
    private val onSeek: kotlin.Function0<kotlin.Unit>,
    private val audioTracks: List<*>,
    private val textTracks: List<*>,
    private val chapters: List<*>,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val progress: b1.d1_2<Any?>,
    private val isLive: Boolean,
    private val pagerState: c0.x,
    private val metadata: Map<*, *>,
    private val timestamp: b1.d1_2<Any?>,
    private val subtitleSettings: SubtitleStyleSettings,
    private val mediaId: String,
    private val onClose: kotlin.Function1<Int, kotlin.Unit>,
    private val onRetry: kotlin.Function1<Int, kotlin.Unit>,
    private val retryCount: Int,
    private val anchor: b1.d1_2<Any?>,
    private val pivot: b1.d1_2<Any?>,
    private val onDismiss: kotlin.Function1<Int, kotlin.Unit>,
) : (a0.u_2, b1.u_2, Int) -> Unit {

    // The objects read back from R() are cast to function types without a check, which is why the
    // warning is suppressed.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: a0.u_2, composer: b1.u_2, changed: Int) {
        // Worked cases for the second argument: changed = 16 gives 16 != 16, which is false;
        // changed = 17 and changed = 0 both give true. The first argument is just bit 0 of
        // changed.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            // Any R() result that is identical to this value forces the object to be built, even
            // when no compared input changed.
            val empty = b1.o_2.a

            // Remembered blocks are rebuilt whenever one of their captured values changes.
            val trackEffectChanged = composer.g(playing) or composer.f(title) or composer.f(subtitleLanguage) or
                composer.f(selectedTrack) or composer.f(tracks) or composer.f(selectedAudio) or
                composer.f(fontSize) or composer.f(textColor) or composer.f(backgroundColor) or
                composer.f(edgeStyle) or composer.f(cues) or composer.f(offset) or composer.f(delayMs)
            var trackEffect = composer.R()
            // The comparisons are joined with `or`, not `||`, so every f/g call runs on each pass,
            // even after an earlier one has reported a change.
            if (trackEffectChanged || trackEffect === empty) {
                trackEffect = TrackSelectionEffect(
                    playing, title, subtitleLanguage, tracks, selectedTrack, selectedAudio, fontSize,
                    textColor, backgroundColor, edgeStyle, cues, offset, delayMs, null
                )
                composer.o0(trackEffect)
            }
            // The same TrackSelectionEffect instance is passed here on every call until one of its
            // thirteen compared inputs changes.
            b1.v_2.g(composer, playing, trackEffect as Function2<Any?, Any?, Any?>)

            val scrollEffectChanged = composer.g(playing) or composer.f(cues) or composer.f(title) or
                composer.f(listState)
            var scrollEffect = composer.R()
            if (scrollEffectChanged || scrollEffect === empty) {
                // Unlike the track effect, this one ignores subtitle style and track changes; only
                // playing, cues, title and listState rebuild it.
                scrollEffect = SuspendTask(4, cues, listState, title, null, playing)
                composer.o0(scrollEffect)
            }
            b1.v_2.h(playing, title, cues, scrollEffect as Function2<Any?, Any?, Any?>, composer)

            // The cast accepts null, so an unset subtitle text reaches b1.v_2.i as null. Any
            // non-String value would throw ClassCastException.
            val subtitleTextValue = subtitleText.value as String?
            val styleEffectChanged = composer.g(playing) or composer.f(subtitleText) or composer.f(subtitleStyle)
            var styleEffect = composer.R()
            if (styleEffectChanged || styleEffect === empty) {
                // StateSyncTask captures the subtitleText and subtitleStyle holders themselves,
                // not the subtitleTextValue read just above.
                styleEffect = StateSyncTask(4, subtitleText, subtitleStyle, null, playing)
                composer.o0(styleEffect)
            }
            b1.v_2.i(playing, subtitleTextValue, styleEffect as Function2<Any?, Any?, Any?>, composer)

            // volume.value must be a Number. toInt() truncates toward zero, so 0.75f becomes 0 and
            // 3.9f becomes 3. A null value makes the cast throw.
            val volumeValue = (volume.value as Number).toInt()
            val panelEffectChanged = composer.g(playing) or composer.g(muted) or composer.f(volume) or
                composer.f(brightness) or composer.f(labels) or composer.f(lazyState) or
                composer.f(textColor) or composer.f(selection)
            var panelEffect = composer.R()
            if (panelEffectChanged || panelEffect === empty) {
                // PanelSyncEffect captures the volume and brightness holders; the truncated
                // volumeValue goes only to b1.v_2.h.
                panelEffect = PanelSyncEffect(
                    playing, muted, labels, volume, brightness, lazyState, textColor, selection, null
                )
                composer.o0(panelEffect)
            }
            b1.v_2.h(playing, muted, volumeValue, panelEffect as Function2<Any?, Any?, Any?>, composer)

            // Dialog column: title above a row with the track list and the side panels.
            val columnPolicy = a0.z_2.a(a0.i_2.d, p1.c_2.r, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val modifier = p1.o_2.a
            val columnModifier = p1.a_2.c(composer, modifier)
            val nodeFactory = p2.g_2.b
            // Whichever branch composer.S picks, k(nodeFactory) or r0(), the five setter calls
            // must follow in exactly this order; the row block below repeats the same sequence.
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            // These setters from p2.g_2 are read once here and reused unchanged for the row node.
            val setMeasurePolicy = p2.g_2.f
            b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.e
            b1.v_2.H(composer, columnLocals, setLocals)
            val setKeyHash = p2.g_2.g
            b1.v_2.y(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = p2.g_2.h
            b1.v_2.D(composer, applyKeyHash)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, columnModifier, setModifier)

            val dialogTitle = sc.g_2.c(com.selvemex.tv.R.string.subtitle_dialog_title, composer)
            val titleStyle = (composer.j(p5.c3_2.a) as p5.b3_2).e
            val titleColor = w1.v_2.d
            // Apart from the 12f spacing argument, titleColor and titleStyle, every text parameter
            // is left at 0, 0L, null or false.
            p5.a3_2.b(
                dialogTitle, a0.c_2.B(modifier, 0.0f, 0.0f, 0.0f, 12f, 7), titleColor, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 432, 0, 65528
            )

            // The row policy is built from a0.i_2.g(14f) and p1.c_2.o. The row node then goes
            // through the same create-or-reuse and setter sequence as the column.
            val rowPolicy = a0.v1_2.a(a0.i_2.g(14f), p1.c_2.o, composer, 6)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = p1.a_2.c(composer, modifier)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
            b1.v_2.H(composer, rowLocals, setLocals)
            b1.v_2.y(composer, rowKeyHash, setKeyHash)
            b1.v_2.D(composer, applyKeyHash)
            b1.v_2.H(composer, rowModifier, setModifier)

            // selectedTrack and offset must hold a String or null. delayMs must hold a Number,
            // which toInt() truncates the same way as volumeValue.
            val selectedTrackValue = selectedTrack.value as String?
            val offsetValue = offset.value as String?
            val delayValue = (delayMs.value as Number).toInt()
            // offsetAction depends only on the offset holder, so changes to any other input keep
            // the same StateAction instance.
            val offsetActionChanged = composer.f(offset)
            var offsetAction = composer.R()
            if (offsetActionChanged || offsetAction === empty) {
                offsetAction = StateAction(27, offset)
                composer.o0(offsetAction)
            }
            val onOffsetAction = offsetAction as () -> Unit

            // Only offered while the controls are shown and there are tracks to cycle through.
            val cycleAction: (() -> Unit)?
            if (showControls && !tracks.isEmpty()) {
                // Each branch passes its own integer to d0 and ends with p(false), so the calls
                // stay paired whichever branch runs.
                composer.d0(143043287)
                // sourceUrl is nullable, so a change to or from null also rebuilds the cycle
                // action.
                val cycleChanged = composer.f(contentAlpha) or composer.f(subtitleAlpha) or
                    composer.f(selectedTrack) or composer.f(tracks) or composer.f(selectedAudio) or
                    composer.f(fontSize) or composer.f(textColor) or composer.f(backgroundColor) or
                    composer.f(edgeStyle) or composer.f(sourceUrl)
                var cycle = composer.R()
                if (cycleChanged || cycle === empty) {
                    cycle = TrackCycleAction(
                        sourceUrl, subtitleAlpha, selectedTrack, contentAlpha, tracks, selectedAudio, fontSize,
                        textColor, backgroundColor, edgeStyle
                    )
                    composer.o0(cycle)
                }
                cycleAction = cycle as () -> Unit
                composer.p(false)
            } else {
                // In this branch SubtitleTrackList receives null for its cycle argument.
                composer.d0(143071465)
                composer.p(false)
                cycleAction = null
            }

            // onSelect depends on eighteen inputs, including the onSeek lambda, so passing a new
            // onSeek instance rebuilds it.
            val selectChanged = composer.f(selectedTrack) or composer.f(subtitleAlpha) or
                composer.f(contentAlpha) or composer.f(textColor) or composer.f(subtitleText) or
                composer.f(subtitleStyle) or composer.f(onSeek) or composer.f(audioTracks) or
                composer.f(textTracks) or composer.f(chapters) or composer.f(primaryLabel) or
                composer.f(secondaryLabel) or composer.f(progress) or composer.f(tracks) or
                composer.f(selectedAudio) or composer.f(fontSize) or composer.f(backgroundColor) or
                composer.f(edgeStyle)
            var select = composer.R()
            if (selectChanged || select === empty) {
                select = TrackSelectHandler(
                    onSeek, selectedTrack, subtitleAlpha, contentAlpha, textColor, subtitleText, subtitleStyle,
                    audioTracks, textTracks, chapters, primaryLabel, secondaryLabel, progress, tracks,
                    selectedAudio, fontSize, backgroundColor, edgeStyle
                )
                composer.o0(select)
            }
            val onSelect = select as Function1<Any?, Unit>

            // Changes to subtitleText, the tracks or the style holders do not rebuild this
            // callback; only these four holders do.
            val callbackChanged = composer.f(subtitleAlpha) or composer.f(contentAlpha) or
                composer.f(textColor) or composer.f(selection)
            var callback = composer.R()
            if (callbackChanged || callback === empty) {
                callback = StateCallback(subtitleAlpha, contentAlpha, textColor, selection, 9)
                composer.o0(callback)
            }
            val onCallback = callback as Function1<Any?, Unit>

            // SubtitleTrackList gets the values read above (selectedTrackValue, offsetValue,
            // delayValue), so it sees the state as read on this call, together with the remembered
            // callbacks.
            SubtitleTrackList(
                cues, selectedTrackValue, listState, options, offsetValue, delayValue, onOffsetAction,
                cycleAction, onSelect, onCallback, composer, 0
            )
            // The first panel's flag is showControls and the second's is muted. Each wraps its
            // content object with j1.f_2.d under a fixed integer.
            OverlayPanel(
                showControls,
                j1.f_2.d(
                    1510528373,
                    PrimaryPanelContent(
                        tracks, isLive, pagerState, metadata, selectedAudio, fontSize, progress, selectedTrack,
                        timestamp, backgroundColor, textColor, selection, cues, offset, delayMs, contentAlpha,
                        subtitleText, subtitleStyle, subtitleSettings, labels, brightness, volume, mediaId,
                        onClose, onRetry, edgeStyle
                    ),
                    composer
                ),
                composer,
                48
            )
            OverlayPanel(
                muted,
                j1.f_2.d(
                    -1220293076,
                    SecondaryPanelContent(
                        subtitleSettings, retryCount, lazyState, timestamp, tracks, sourceUrl, selectedTrack,
                        selectedAudio, fontSize, textColor, backgroundColor, edgeStyle, labels, selection,
                        brightness, anchor, pivot, onDismiss
                    ),
                    composer
                ),
                composer,
                48
            )
            // These two p(true) calls pair with the row and column h0 calls, innermost first.
            // Dropping or reordering them breaks that pairing.
            composer.p(true)
            composer.p(true)
        } else {
            composer.X()
        }
    }
}
