/*
 * Gathers static helpers for the UI layer in one companion object, alongside an abstract
 * text-boundary navigator. The Compose helpers cover an embedded web view, a lazy scrollable list
 * and a markdown renderer. The markdown path runs MarkdownViewer, then MarkdownContent, then
 * MarkdownProvider, which installs composition locals before choosing the loading, success or
 * error slot. Lists recurse through MarkdownBlockList, MarkdownListItem and MarkdownListOrNode.
 * The non-UI helpers cover parcel slot writers that bracket each payload between beginObjectHeader
 * and finishObjectHeader, a multi-value map kept by putMerged and trimmed by removeEntry and
 * removeByValue, and conversions of progress records into WatchProgress.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import android.webkit.WebView
import android.widget.EdgeEffect
import android.widget.FrameLayout
import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.WebUrls
import app.back.PredictiveBackCallback
import app.embed.WebChromeClientImpl
import app.embed.WebChromeHolder
import app.embed.WebClientHolder
import app.layout.DefaultItemPlacement
import app.layout.ItemPlacement
import app.layout.LazyItemsLayout
import app.layout.layoutBeyondBounds
import app.layout.lazyItemsSemantics
import app.list.ListBeyondBoundsState
import app.list.ListContentScope
import app.list.ListIntervalContent
import app.list.ListIntervalState
import app.list.ListItemProvider
import app.list.ListMeasurePolicy
import app.list.ListSemanticState
import app.list.ScrollListState
import app.markdown.ast.AstNode
import app.markdown.components.MarkdownComponentModel
import app.markdown.components.MarkdownComponents
import app.markdown.compose.LocalBulletListHandler
import app.markdown.compose.LocalImageTransformer
import app.markdown.compose.LocalMarkdownAnimations
import app.markdown.compose.LocalMarkdownAnnotator
import app.markdown.compose.LocalMarkdownColors
import app.markdown.compose.LocalMarkdownComponents
import app.markdown.compose.LocalMarkdownDimens
import app.markdown.compose.LocalMarkdownExtendedSpans
import app.markdown.compose.LocalMarkdownPadding
import app.markdown.compose.LocalMarkdownTypography
import app.markdown.compose.LocalOrderedListHandler
import app.markdown.compose.LocalReferenceLinkHandler
import app.markdown.constraints.BroadcastViewModel
import app.markdown.constraints.OwnerReader
import app.markdown.errors.ParserStateException
import app.markdown.flavour.MarkdownFlavour
import app.markdown.gfm.GfmTypes
import app.markdown.lookahead.Node
import app.markdown.model.ImageTransformer
import app.markdown.model.LoadingMarkdown
import app.markdown.model.MarkdownAnimations
import app.markdown.model.MarkdownAnnotator
import app.markdown.model.MarkdownColors
import app.markdown.model.MarkdownDimens
import app.markdown.model.MarkdownExtendedSpans
import app.markdown.model.MarkdownInput
import app.markdown.model.MarkdownPadding
import app.markdown.model.MarkdownParseState
import app.markdown.model.MarkdownState
import app.markdown.model.MarkdownTypography
import app.markdown.model.ParsedMarkdown
import app.markdown.model.ReferenceLinkHandler
import app.markdown.parser.MarkdownParser
import app.markdown.render.handleElement
import app.markdown.text.nodeText
import app.markdown.types.MarkdownTypes
import app.markdown.util.findChildOfType
import app.markdown.util.getTextInNode
import app.navigation.RouteOptions
import app.navigation.RouteOptionsBuilder
import app.regex.RegexMatch
import app.scroll.scrollableContainer
import app.settings.SettingsBundle
import app.text.TextNavigator
import com.google.common.util.concurrent.w_2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.alsario.AlsaRioContinueWatchingItemDto
import com.alsario.tvv3.alsario.AlsaRioProgressItemDto
import java.io.Closeable
import java.time.Instant
import java.util.regex.Matcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.Flow

/**
 * Subclasses supply getNext and getPrevious, which return -1 when there is no boundary in that
 * direction; the TextNavigator overrides below are built only from those two calls.
 */
abstract class UiHelpers : TextNavigator {

    /**
     * Every member here is a stateless function over its arguments, so any caller can use them
     * without an instance of the outer class.
     */
    companion object {

        const val NO_FLAGS: Int = 0

        /**
         * True when constraints starts with other and has no list markers past other's type count.
         * other must really be a BroadcastViewModel, or the cast throws ClassCastException.
         */
        fun isRangeContainedIn(constraints: BroadcastViewModel, other: OwnerReader): Boolean =
            constraints.startsWith(other) &&
                !constraints.containsListMarkers((other as BroadcastViewModel).types.size)

        fun <VM : ViewModel> createViewModel(
            owner: ViewModelStoreOwner,
            modelClass: KClass<VM>,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
        ): VM {
            // The factory is chosen in priority order: an explicit factory, then the owner's
            // default factory, then ViewModelProvider.create with the owner alone. Only the first
            // two branches pass extras on.
            val provider = if (factory != null) {
                ViewModelProvider(owner.viewModelStore, factory, extras)
            } else if (owner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                ViewModelProvider.create(owner)
            }
            // A non-null key lets one store hold several instances of the same class side by side;
            // without a key the provider uses its default key for the class.
            return if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
        }

        fun getEmptyInstance(): SettingsBundle = SettingsBundle.EMPTY

        @Suppress("UNUSED_VARIABLE")
        fun suspendMarker() {
            val suspended = COROUTINE_SUSPENDED
        }

        /**
         * Caps the indent at the text length, so it can serve as an index into sequence. For
         * example, indent 4 on a line of length 2 gives 2.
         */
        fun clampedEnd(f: OwnerReader, sequence: CharSequence): Int =
            minOf((f as BroadcastViewModel).indent, sequence.length)

        /**
         * EdgeEffect.getDistance exists only from API 31, so older devices always report zero
         * stretch.
         */
        fun getEdgeDistance(effect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) effect.distance else 0f

        /**
         * The first loop runs level - 1 times, so it does nothing when level is 1 or less, and it
         * returns null as soon as a parent lookup yields null.
         */
        fun findAncestor(start: Node, level: Int): Node? {
            var current: Node? = start
            repeat(level - 1) {
                current = current?.parent() ?: return null
            }
            var node = current
            // Walks upward from the reached node and returns the first node whose value() is
            // non-null, or null once the root is passed.
            while (node != null) {
                if (node.value() != null) return node
                node = node.parent()
            }
            return null
        }

        fun getDefaultInstance(): SettingsBundle = SettingsBundle.DEFAULT

        // Maps a single-bit type flag (1, 2, 4 ... 512) to its bit index.
        fun indexOfType(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        /**
         * Wraps the continuation with the ContinuationInterceptor of its context, such as a
         * dispatcher, so that resumption runs where that context expects.
         */
        fun <T> getIntercepted(continuation: Continuation<T>): Continuation<T> =
            continuation.intercepted()

        /**
         * The builder lambda runs first, and its settings are then copied into spec; the route and
         * id branches below are mutually exclusive.
         */
        fun buildNavOptions(optionsBuilder: RouteOptionsBuilder.() -> Unit): RouteOptions {
            val builder = RouteOptionsBuilder()
            builder.optionsBuilder()
            val launchSingleTop = builder.launchSingleTop
            val restoreState = builder.restoreState
            val popUpToRoute = builder.popUpToRoute
            val spec = builder.spec
            // A route name takes precedence over a numeric id: the id is reset to -1, and the
            // options built below derive their id from the route instead.
            if (popUpToRoute != null) {
                spec.popUpToRoute = popUpToRoute
                spec.popUpToId = -1
                spec.popUpToInclusive = builder.inclusive
                spec.popUpToSaveState = builder.saveState
            } else {
                spec.popUpToId = builder.popUpToId
                spec.popUpToRoute = null
                spec.popUpToInclusive = builder.inclusive
                spec.popUpToSaveState = builder.saveState
            }
            val route = spec.popUpToRoute
            if (route != null) {
                // The destination id is the hashCode of the route's URI string, so the same route
                // name always maps to the same id. The name itself is also kept on the options.
                val options = RouteOptions(
                    launchSingleTop,
                    restoreState,
                    "android-app://androidx.navigation/$route".hashCode(),
                    spec.popUpToInclusive,
                    spec.popUpToSaveState,
                    spec.enterAnim,
                    spec.exitAnim,
                )
                options.popUpToRouteName = route
                return options
            }
            return RouteOptions(
                launchSingleTop,
                restoreState,
                spec.popUpToId,
                spec.popUpToInclusive,
                spec.popUpToSaveState,
                spec.enterAnim,
                spec.exitAnim,
            )
        }

        /**
         * From API 31 the platform reports how much of the pull it consumed. Older versions call
         * the deprecated onPull and report the whole dx as consumed.
         */
        fun onPullDistance(effect: EdgeEffect, dx: Float, dy: Float): Float =
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onPullDistance(dx, dy)
            } else {
                @Suppress("DEPRECATION")
                effect.onPull(dx, dy)
                dx
            }

        /**
         * Expects an ISO-8601 instant with a trailing Z. Null, blank or unparsable text falls back
         * to the current time instead of failing, so a bad timestamp reads as "now".
         */
        fun parseEpochMillis(s: String?): Long =
            if (s.isNullOrBlank()) System.currentTimeMillis()
            else runCatching { Instant.parse(s).toEpochMilli() }
                .getOrElse { System.currentTimeMillis() }

        /**
         * Skips only spaces and tabs, never newlines, and never goes past the end. For example,
         * start 0 on "  \tx" returns 3, and a string of blanks returns its length.
         */
        fun skipWhitespace(sequence: CharSequence, start: Int): Int {
            var i = start
            while (i < sequence.length && (sequence[i] == ' ' || sequence[i] == '\t')) i++
            return i
        }

        /**
         * The pairs go into a single builder, and a later duplicate key overwrites an earlier one.
         */
        fun <K, V> buildPersistentMap(vararg pairs: Pair<K, V>): PersistentMap<K, V> {
            val builder = persistentMapOf<K, V>().builder()
            builder.putAll(pairs)
            return builder.build()
        }

        // A map value is either a single element or a set of elements.
        fun removeEntry(map: MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
            // A missing key returns false at once, without touching the map.
            val current = map[key] ?: return false
            if (current is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = current as MutableScatterSet<Any>
                val removed = set.remove(value)
                // A set entry stays a set even when only one element is left; the key is dropped
                // only when the set becomes empty.
                if (removed && set.isEmpty()) map.remove(key)
                return removed
            }
            // A single stored element is compared with ==, so an equal but distinct instance also
            // removes it.
            if (current == value) {
                map.remove(key)
                return true
            }
            return false
        }

        /**
         * Visits every key. Set entries lose the value and the key is dropped once its set is
         * empty; a single element is dropped only when it is the identical instance (===).
         */
        fun removeByValue(map: MutableScatterMap<Any, Any>, value: Any) {
            map.removeIf { _, current ->
                if (current is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = current as MutableScatterSet<Any>
                    set.remove(value)
                    set.isEmpty()
                } else {
                    current === value
                }
            }
        }

        /**
         * Strips the "xui::" prefix if present, then parses the rest. Text that is not a plain
         * Long, including an empty remainder or overflow, yields null.
         */
        fun parseContentId(contentId: String): Long? =
            contentId.removePrefix("xui::").toLongOrNull()

        /**
         * Builds the snapshot an input method receives from an editor for the whole text.
         */
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.annotatedString.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // A partialStartOffset of -1 tells the input method that the whole text was sent
            // rather than a changed range.
            extractedText.partialStartOffset = -1
            val selection = value.selection
            // min and max put the selection in order even when the user selected backwards. For
            // example, a selection from 7 back to 3 is sent as start 3, end 7.
            extractedText.selectionStart = selection.min
            extractedText.selectionEnd = selection.max
            // 1 marks single-line text
            extractedText.flags = if ('\n' !in value.annotatedString.text) 1 else 0
            return extractedText
        }

        /**
         * Like isRangeContainedIn but with the roles swapped: other must start with constraints,
         * and the list-marker check uses constraints' own type count. other must be a
         * BroadcastViewModel, or the cast throws.
         */
        fun overlapsRange(constraints: BroadcastViewModel, other: OwnerReader): Boolean =
            (other as BroadcastViewModel).startsWith(constraints) &&
                !constraints.containsListMarkers(constraints.types.size)

        @Composable
        fun <VM : ViewModel> createViewModelFromClass(
            modelClass: Class<VM>,
            owner: ViewModelStoreOwner,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
        ): VM = createViewModel(owner, modelClass.kotlin, key, factory, extras)

        /**
         * Runs the block at once on the caller's thread. It returns COROUTINE_SUSPENDED if the
         * block suspended, in which case completion is resumed later; otherwise it returns the
         * block's result directly.
         */
        fun <R, T> invokeSuspending(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Any? =
            block.startCoroutineUninterceptedOrReturn(receiver, completion)

        @Composable
        fun WebViewScreen(
            url: String,
            onBack: () -> Unit,
        ) {
            // Only http or https addresses, as WebUrls decides, reach the web view. Anything else
            // shows a full-screen message whose back gesture simply calls onBack.
            if (!WebUrls.isHttpUrl(url)) {
                BackHandler(onBack = onBack)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black, RectangleShape)
                        .padding(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.embed_invalid_url),
                        color = Color.White,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                return
            }

            val context = LocalContext.current
            // The container and web view are remembered without keys, so they live as long as this
            // composable stays in composition. A later change of url does not reload the page.
            val container = remember {
                FrameLayout(context).apply { setBackgroundColor(android.graphics.Color.BLACK) }
            }
            val fullscreenClient = remember {
                WebChromeHolder()
            }

            val webView = remember {
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    setBackgroundColor(android.graphics.Color.BLACK)
                    // JavaScript and DOM storage are on and media may autoplay; file and content
                    // URIs are off.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    isFocusable = true
                    isFocusableInTouchMode = true
                    webViewClient = WebClientHolder()
                    // The chrome client gets the holder, the container and the web view, which
                    // lets it put a fullscreen view in the container and lets exitFullscreen below
                    // undo it.
                    webChromeClient = WebChromeClientImpl(fullscreenClient, container, this)
                    loadUrl(url)
                }
            }

            // Back is handled in a fixed order: first leave fullscreen, then go back in page
            // history, and only when neither applies call onBack.
            BackHandler {
                if (fullscreenClient.isFullscreen) {
                    fullscreenClient.exitFullscreen(container, webView)
                } else if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    onBack()
                }
            }

            // Teardown detaches the view first, then stops loading, blanks the page and clears
            // both clients before destroy, so no callbacks reach the holders after disposal.
            DisposableEffect(webView) {
                onDispose {
                    container.removeAllViews()
                    webView.apply {
                        stopLoading()
                        loadUrl("about:blank")
                        webChromeClient = null
                        webViewClient = null
                        destroy()
                    }
                }
            }

            AndroidView(
                factory = {
                    container.apply {
                        // A view cannot be added while it still has a parent, so the container is
                        // emptied first in case it already holds the web view from an earlier
                        // factory call.
                        removeAllViews()
                        addView(webView)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black, RectangleShape),
            )
        }

        /**
         * A null bundle writes nothing at all, so the field is simply absent from the parcel.
         */
        fun writeBundleSlot(parcel: Parcel, id: Int, bundle: Bundle?) {
            if (bundle == null) return
            val pos = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, pos)
        }

        @Composable
        fun ComposeScrollable(
            modifier: Modifier,
            state: ScrollListState,
            contentPadding: PaddingValues,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: ListContentScope.() -> Unit,
        ) {
            // rememberUpdatedState keeps the newest content lambda readable from the remembered
            // derived states without recreating them on each recomposition.
            val latestContent = rememberUpdatedState(content)
            // Built once per state. Each new content lambda yields a new ListIntervalContent,
            // because referential equality treats every fresh instance as a change, and that in
            // turn yields a new ListItemProvider.
            val itemProviderLambda = remember(state) {
                val intervals = ListIntervalState()
                intervals.rangeStart = mutableIntStateOf(Int.MAX_VALUE)
                intervals.rangeEnd = mutableIntStateOf(Int.MAX_VALUE)
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    ListIntervalContent(latestContent.value)
                }
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    ListItemProvider(intervalContentState.value, state, intervals)
                }
                // A function reference to the state's getter is passed instead of the provider
                // itself, so layout and semantics read it at call time and subscribe to its
                // changes.
                itemProviderState::value
            }
            val semanticState = remember(state, isVertical) { ListSemanticState(state, isVertical) }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = LocalGraphicsContext.current
            // Item placement is turned off while a scroll capture is in progress.
            val itemPlacement: ItemPlacement? =
                if (!LocalScrollCaptureInProgress.current) DefaultItemPlacement else null
            // Any change to these keys rebuilds the measure policy; the item provider lambda and
            // coroutine scope stay stable for a given state.
            val measurePolicy = remember(
                state,
                contentPadding,
                isVertical,
                horizontalAlignment,
                verticalAlignment,
                horizontalArrangement,
                verticalArrangement,
                graphicsContext,
                itemPlacement,
            ) {
                ListMeasurePolicy(
                    state,
                    isVertical,
                    contentPadding,
                    itemProviderLambda,
                    verticalArrangement,
                    horizontalArrangement,
                    coroutineScope,
                    graphicsContext,
                    itemPlacement,
                    horizontalAlignment,
                    verticalAlignment,
                )
            }
            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            // Layout beyond the visible bounds is wired in only when the user can scroll, and its
            // state is remembered per list state.
            val beyondBoundsModifier = if (userScrollEnabled) {
                val beyondBoundsState = remember(state) { ListBeyondBoundsState(state) }
                layoutBeyondBounds(beyondBoundsState, state.beyondBoundsInfo, orientation)
            } else {
                Modifier
            }
            // The order of the modifier chain is kept: remeasurement and layout-await hooks come
            // first, then semantics, then beyond-bounds and item animation, and the scrollable
            // container comes last.
            LazyItemsLayout(
                itemProviderLambda,
                modifier
                    .then(state.remeasurementModifier)
                    .then(state.awaitLayoutModifier)
                    .lazyItemsSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)
                    .then(beyondBoundsModifier)
                    .then(state.itemAnimator.modifier)
                    .scrollableContainer(
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        flingBehavior,
                        state.interactionSource,
                    ),
                state.prefetchState,
                measurePolicy,
            )
        }

        @Composable
        fun MarkdownViewer(
            content: String,
            colors: MarkdownColors,
            typography: MarkdownTypography,
            modifier: Modifier,
            padding: MarkdownPadding,
            dimens: MarkdownDimens,
            flavour: MarkdownFlavour,
            parser: MarkdownParser,
            imageTransformer: ImageTransformer,
            annotator: MarkdownAnnotator,
            extendedSpans: MarkdownExtendedSpans,
            components: MarkdownComponents,
            animations: MarkdownAnimations,
            referenceLinkHandler: ReferenceLinkHandler,
            loading: @Composable (Modifier) -> Unit,
            success: @Composable (ParsedMarkdown, MarkdownComponents, Modifier) -> Unit,
            error: @Composable (Modifier) -> Unit,
        ) {
            // The input is rebuilt on each recomposition. The parse state is recreated only when
            // remember sees an unequal input, such as new text, flavour, parser or reference-link
            // handler.
            val input = MarkdownInput(content, flavour, parser, referenceLinkHandler)
            val markdownState = remember(input) { MarkdownState(input) }
            // Parsing runs in a coroutine keyed to the state object; a replaced state cancels the
            // old parse and starts a new one.
            LaunchedEffect(markdownState) { markdownState.parse() }
            MarkdownContent(
                markdownState,
                colors,
                typography,
                modifier,
                padding,
                dimens,
                imageTransformer,
                annotator,
                extendedSpans,
                components,
                animations,
                loading,
                success,
                error,
            )
        }

        @Composable
        fun MarkdownContent(
            markdownState: MarkdownState,
            colors: MarkdownColors,
            typography: MarkdownTypography,
            modifier: Modifier,
            padding: MarkdownPadding,
            dimens: MarkdownDimens,
            imageTransformer: ImageTransformer,
            annotator: MarkdownAnnotator,
            extendedSpans: MarkdownExtendedSpans,
            components: MarkdownComponents,
            animations: MarkdownAnimations,
            loading: @Composable (Modifier) -> Unit,
            success: @Composable (ParsedMarkdown, MarkdownComponents, Modifier) -> Unit,
            error: @Composable (Modifier) -> Unit,
        ) {
            // Collecting the state flow recomposes this call each time parsing moves between
            // loading, parsed and failure.
            val state by markdownState.state.collectAsState()
            MarkdownProvider(
                state,
                colors,
                typography,
                modifier,
                padding,
                dimens,
                imageTransformer,
                annotator,
                extendedSpans,
                components,
                animations,
                loading,
                success,
                error,
            )
        }

        fun writeParcelableSlot(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) return
            val pos = beginObjectHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, pos)
        }

        @Composable
        fun MarkdownProvider(
            state: MarkdownParseState,
            colors: MarkdownColors,
            typography: MarkdownTypography,
            modifier: Modifier,
            padding: MarkdownPadding,
            dimens: MarkdownDimens,
            imageTransformer: ImageTransformer,
            annotator: MarkdownAnnotator,
            extendedSpans: MarkdownExtendedSpans,
            components: MarkdownComponents,
            animations: MarkdownAnimations,
            loading: @Composable (Modifier) -> Unit,
            success: @Composable (ParsedMarkdown, MarkdownComponents, Modifier) -> Unit,
            error: @Composable (Modifier) -> Unit,
        ) {
            // The locals are provided around all three branches, so loading and error content can
            // read the same theme values as the rendered markdown.
            CompositionLocalProvider(
                LocalReferenceLinkHandler provides state.referenceLinkHandler,
                LocalMarkdownPadding provides padding,
                LocalMarkdownDimens provides dimens,
                LocalMarkdownColors provides colors,
                LocalMarkdownTypography provides typography,
                LocalImageTransformer provides imageTransformer,
                LocalMarkdownAnnotator provides annotator,
                LocalMarkdownExtendedSpans provides extendedSpans,
                LocalMarkdownComponents provides components,
                LocalMarkdownAnimations provides animations,
            ) {
                // Any state that is neither parsed nor loading falls through to the error slot.
                when (state) {
                    is ParsedMarkdown -> success(state, components, modifier)
                    is LoadingMarkdown -> loading(modifier)
                    else -> error(modifier)
                }
            }
        }

        /**
         * A null string writes nothing, like the other slot writers, rather than writing a null
         * marker.
         */
        fun writeStringSlot(parcel: Parcel, id: Int, value: String?) {
            if (value == null) return
            val pos = beginObjectHeader(parcel, id)
            parcel.writeString(value)
            finishObjectHeader(parcel, pos)
        }

        @Composable
        fun MarkdownOrderedList(
            content: String,
            node: AstNode,
            style: TextStyle,
            depth: Int,
            markerModifier: RowScope.() -> Modifier = { Modifier },
            listModifier: RowScope.() -> Modifier = { Modifier },
        ) {
            // Both the marker text and the bottom padding come from composition locals, so they
            // follow whatever MarkdownProvider installed.
            val orderedListHandler = LocalOrderedListHandler.current
            val listItemBottom = LocalMarkdownPadding.current.listItemBottom
            // The number shown is the list's starting number plus the item's position. For
            // example, a list starting at 3 labels its third item 5, which the handler formats for
            // this depth.
            MarkdownBlockList(content, node, depth, markerModifier, listModifier) { index, listNumber, marker ->
                Text(
                    text = orderedListHandler.markerText(
                        marker?.let { getTextInNode(it, content).toString() },
                        listNumber + index,
                        depth,
                    ),
                    modifier = Modifier.padding(bottom = listItemBottom),
                    style = style,
                )
            }
        }

        /**
         * A null array writes nothing. An empty array writes a length of 0 inside its header and
         * no elements.
         */
        fun writeParcelableArraySlot(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
            if (parcelables == null) return
            val pos = beginObjectHeader(parcel, id)
            val length = parcelables.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                val parcelable = parcelables[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Each element is written as a presence flag, a size and the element itself.
                    val sizePosition = parcel.dataPosition()
                    // The 1 written here is later overwritten with the element's byte length, so a
                    // non-null element ends up as its length followed by its bytes, while a null
                    // element is a single 0.
                    parcel.writeInt(1)
                    val start = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val end = parcel.dataPosition()
                    // The code jumps back to patch the length, then returns to the end so the next
                    // element follows. For example, an element taking 12 bytes stores 12 in front
                    // of them.
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(end - start)
                    parcel.setDataPosition(end)
                }
            }
            finishObjectHeader(parcel, pos)
        }

        @Composable
        fun TaskListItem(
            content: String,
            node: AstNode,
            style: TextStyle,
            checkedIndicator: @Composable (Boolean, Modifier) -> Unit = { checked, modifier ->
                Text(text = if (checked) "[x]" else "[ ]", modifier = modifier, style = style)
            },
        ) {
            // Only the lowercase "[x]" anywhere in the node's text counts as checked.
            val checked = getTextInNode(node, content).contains("[x]")
            Row {
                checkedIndicator(checked, Modifier.padding(end = 4.dp))
            }
        }

        // Writes the field header with a placeholder size and returns the data start position.
        fun beginObjectHeader(parcel: Parcel, id: Int): Int {
            // Unlike writeHeader, which packs the size into the upper 16 bits, this sets those
            // bits all to one and reserves a separate int for the size. finishObjectHeader patches
            // that int.
            parcel.writeInt(id or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @Composable
        fun MarkdownListItem(
            content: String,
            listItem: AstNode,
            parent: AstNode,
            index: Int,
            listNumber: Int,
            depth: Int,
            components: MarkdownComponents,
            typography: MarkdownTypography,
            padding: MarkdownPadding,
            markerModifier: RowScope.() -> Modifier,
            listModifier: RowScope.() -> Modifier,
            bullet: @Composable (Int, Int, AstNode?) -> Unit,
        ) {
            // A GFM task checkbox is looked for only as the item's second child; anything else at
            // that position means a plain marker.
            val checkBox = listItem.children.getOrNull(1)?.takeIf { it.type == GfmTypes.CHECK_BOX }
            // The marker is looked up per parent list type, so an item under any other parent
            // passes a null marker to bullet.
            val marker = when (parent.type) {
                MarkdownTypes.ORDERED_LIST -> findChildOfType(listItem, MarkdownTypes.LIST_NUMBER)
                MarkdownTypes.UNORDERED_LIST -> findChildOfType(listItem, MarkdownTypes.LIST_BULLET)
                else -> null
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding.listItemTop, bottom = padding.listItemBottom),
            ) {
                Box(modifier = markerModifier()) {
                    // A task checkbox replaces the bullet or number. Its model carries depth + 1
                    // under "markdown_list_depth", the same key nested lists use.
                    if (checkBox != null) {
                        val model = MarkdownComponentModel(
                            content,
                            checkBox,
                            typography,
                            buildPersistentMap<String, Any>("markdown_list_depth" to depth + 1),
                        )
                        components.checkbox(model)
                    } else {
                        bullet(index, listNumber, marker)
                    }
                }
                Column(modifier = listModifier()) {
                    // Every child of the item goes through MarkdownListOrNode, which is how nested
                    // lists recurse back into this set of helpers.
                    listItem.children.forEach { child ->
                        MarkdownListOrNode(child, content, depth, components, typography)
                    }
                }
            }
        }

        /**
         * Needs the position that beginObjectHeader returned. The size int sits 4 bytes before it
         * and is patched with the payload length, then the position returns to the end. For
         * example, start 8 and end 20 write 12 at offset 4.
         */
        fun finishObjectHeader(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @Composable
        fun MarkdownBlockList(
            content: String,
            node: AstNode,
            level: Int,
            markerModifier: RowScope.() -> Modifier,
            listModifier: RowScope.() -> Modifier,
            bullet: @Composable (Int, Int, AstNode?) -> Unit,
        ) {
            // Padding, components and typography are read from the composition locals that
            // MarkdownProvider installed.
            val padding = LocalMarkdownPadding.current
            val components = LocalMarkdownComponents.current
            val typography = LocalMarkdownTypography.current
            // The start indent grows with nesting: the listIndent value times the level.
            Column(
                modifier = Modifier.padding(
                    start = padding.listIndent * level,
                    top = padding.list,
                    bottom = padding.list,
                ),
            ) {
                // The list starts counting at the leading number of its first item.
                val firstItem = findChildOfType(node, MarkdownTypes.LIST_ITEM)
                var startNumber = 1
                if (firstItem != null) {
                    // Only the leading digits of the first item's text are kept. For example, "3.
                    // foo" gives 3, while text that starts with a non-digit, such as "- a", gives
                    // an empty string.
                    var text = nodeText(firstItem, content)
                    if (text != null) {
                        for (i in text.indices) {
                            if (!Character.isDigit(text[i])) {
                                text = text.substring(0, i)
                                break
                            }
                        }
                        // An empty or overflowing number makes toIntOrNull return null, so
                        // numbering falls back to 1.
                        startNumber = text.toIntOrNull() ?: 1
                    }
                }
                // index counts only list-item children, so other child nodes do not shift the
                // numbering.
                var index = 0
                node.children.forEach { child ->
                    if (child.type == MarkdownTypes.LIST_ITEM) {
                        MarkdownListItem(
                            content,
                            child,
                            node,
                            index,
                            startNumber,
                            level,
                            components,
                            typography,
                            padding,
                            markerModifier,
                            listModifier,
                            bullet,
                        )
                        index++
                    }
                }
            }
        }

        /**
         * Packs the field id into the low 16 bits and the size into the high 16 bits of one int.
         * For example, id 2 with size 4 gives 0x00040002.
         */
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            parcel.writeInt(id or (size shl 16))
        }

        @Composable
        fun MarkdownListOrNode(
            node: AstNode,
            content: String,
            depth: Int,
            components: MarkdownComponents,
            typography: MarkdownTypography,
        ) {
            // Nested lists are sent through the component set with depth + 1 in their extras.
            // Every other node renders inline, with no spacer after it.
            when (node.type) {
                MarkdownTypes.ORDERED_LIST -> {
                    val model = MarkdownComponentModel(
                        content,
                        node,
                        typography,
                        buildPersistentMap<String, Any>("markdown_list_depth" to depth + 1),
                    )
                    components.orderedList(model)
                }
                MarkdownTypes.UNORDERED_LIST -> {
                    val model = MarkdownComponentModel(
                        content,
                        node,
                        typography,
                        buildPersistentMap<String, Any>("markdown_list_depth" to depth + 1),
                    )
                    components.unorderedList(model)
                }
                else -> handleElement(node, components, content, includeSpacer = false)
            }
        }

        @Composable
        fun MarkdownBulletList(
            content: String,
            node: AstNode,
            style: TextStyle,
            depth: Int,
            markerModifier: RowScope.() -> Modifier = { Modifier },
            listModifier: RowScope.() -> Modifier = { Modifier },
        ) {
            val bulletListHandler = LocalBulletListHandler.current
            // The bullet handler gets the same computed number as ordered lists, but the text has
            // no bottom padding here.
            MarkdownBlockList(content, node, depth, markerModifier, listModifier) { index, listNumber, marker ->
                Text(
                    text = bulletListHandler.markerText(
                        marker?.let { getTextInNode(it, content).toString() },
                        listNumber + index,
                        depth,
                    ),
                    style = style,
                )
            }
        }

        @Composable
        fun MarkdownRoot(state: ParsedMarkdown, components: MarkdownComponents, modifier: Modifier) {
            Column(modifier = modifier) {
                // Only top-level children are walked here, and link reference definitions are
                // skipped so they do not render as content.
                state.node.children.forEach { node ->
                    handleElement(node, components, state.content, skipLinkDefinition = true)
                }
            }
        }

        @Composable
        fun BackProgressHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
            val latestOnBack by rememberUpdatedState(onBack)
            val scope = rememberCoroutineScope()
            // The callback is created once; the remember block below refreshes its handler and
            // scope whenever they change, without building a new callback.
            val callback = remember {
                PredictiveBackCallback(enabled).also {
                    it.scope = scope
                    it.onBack = latestOnBack
                }
            }
            remember(latestOnBack, scope) {
                callback.onBack = latestOnBack
                callback.scope = scope
            }
            // The enabled flag reaches the callback from an effect, so it applies after
            // composition instead of during it.
            LaunchedEffect(enabled) {
                callback.isEnabled = enabled
            }
            // Composing without a back dispatcher owner throws at once instead of silently
            // ignoring back gestures.
            val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
                ?: throw IllegalStateException(
                    "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
                )
            val dispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // The callback is tied to the lifecycle owner's lifecycle and removed when the effect
            // leaves composition, or when the owner or dispatcher changes.
            DisposableEffect(lifecycleOwner, dispatcher) {
                dispatcher.addCallback(lifecycleOwner, callback)
                onDispose { callback.remove() }
            }
        }

        /**
         * Matcher.find(start) resets the matcher before searching from start. A result is built
         * only when a match is found.
         */
        fun findMatchResult(matcher: Matcher, start: Int, sequence: CharSequence): RegexMatch? =
            if (matcher.find(start)) RegexMatch(matcher, sequence) else null

        /**
         * Missing fields fall back to defaults: type "movie", empty title, and the content id as
         * the episode id.
         */
        fun toWatchProgress(dto: AlsaRioContinueWatchingItemDto): WatchProgress =
            WatchProgress(
                contentId = dto.contentId.toString(),
                contentType = dto.contentType ?: "movie",
                title = dto.title ?: "",
                poster = dto.posterUrl,
                backdrop = dto.backdropUrl,
                description = null,
                episodeId = dto.episodeId?.toString() ?: dto.contentId.toString(),
                seasonNumber = dto.seasonNumber,
                episodeNumber = dto.episodeNumber,
                episodeTitle = dto.episodeTitle,
                positionMs = dto.positionSeconds.toLong() * 1000L,
                durationMs = dto.durationSeconds.toLong() * 1000L,
                updatedAt = parseEpochMillis(dto.updatedAt),
                progressPercentage = dto.progressPercent?.toFloat(),
                source = "local",
                syncSource = "internal",
            )

        fun toProgressEntry(dto: AlsaRioProgressItemDto): Pair<String, WatchProgress> {
            val id = dto.contentId
            // The key includes the episode when it can. Content 42 with season 1, episode 3 gives
            // "42_s1e3"; with only episode id 7 it gives "42_e7"; otherwise it is just "42".
            val entryId = when {
                dto.seasonNumber != null && dto.episodeNumber != null ->
                    "${id}_s${dto.seasonNumber}e${dto.episodeNumber}"
                else -> dto.episodeId?.let { "${id}_e$it" } ?: id.toString()
            }
            // These records carry no title or artwork, so those fields are left empty or null.
            val progress = WatchProgress(
                contentId = id.toString(),
                contentType = dto.contentType ?: "movie",
                title = "",
                poster = null,
                backdrop = null,
                description = null,
                episodeId = dto.episodeId?.toString() ?: id.toString(),
                seasonNumber = dto.seasonNumber,
                episodeNumber = dto.episodeNumber,
                episodeTitle = dto.episodeTitle,
                positionMs = dto.positionSeconds.toLong() * 1000L,
                durationMs = dto.durationSeconds.toLong() * 1000L,
                updatedAt = parseEpochMillis(dto.updatedAt),
                progressPercentage = dto.progressPercent?.toFloat(),
                source = "local",
                syncSource = "internal",
            )
            return entryId to progress
        }

        // A single element is kept as is; a second distinct element turns the entry into a set.
        fun putMerged(map: MutableScatterMap<Any, Any>, key: Any, value: Any) {
            val existing = map[key]
            val result: Any = when {
                // An existing set takes the value in place, and the set's own equality ignores
                // duplicates. When the same instance is stored again, the entry is left unchanged.
                existing == null -> value
                existing is MutableScatterSet<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (existing as MutableScatterSet<Any>).add(value)
                    existing
                }
                existing !== value -> MutableScatterSet<Any>().apply {
                    add(existing)
                    add(value)
                }
                else -> existing
            }
            map[key] = result
        }

        /**
         * position.column must be -1, or a ParserStateException is thrown.
         */
        fun findLastMatch(position: Node, constraints: OwnerReader): BroadcastViewModel {
            if (position.column != -1) {
                throw ParserStateException("", 0)
            }
            // Starts from the constraints applied to this line, then keeps extending them. It
            // returns the last non-null result once addModifierIfNeeded gives null.
            var result = (constraints as BroadcastViewModel).applyToNextLine(position)
            val line = position.line
            while (true) {
                // Each step advances past the current indent, capped at the line length by
                // clampedEnd, plus one character.
                val next = result.addModifierIfNeeded(position.advance(clampedEnd(result, line) + 1))
                    ?: return result
                result = next
            }
        }

        /**
         * Has the same column -1 precondition as findLastMatch.
         */
        fun countMatches(position: Node, constraints: OwnerReader): Int {
            if (position.column != -1) {
                throw ParserStateException("", 0)
            }
            val continuesList: (Node) -> Boolean = { line ->
                overlapsRange(findLastMatch(line, constraints), constraints)
            }
            var current = position
            // The count starts at 1 and grows by one for each parent reached while the predicate
            // holds. The loop stops at the root, when the predicate fails, or when the count
            // passes 4, so results range from 1 to 5.
            var count = 1
            while (continuesList(current)) {
                current = current.parent() ?: break
                if (++count > 4) break
            }
            return count
        }

        /**
         * When there is no earlier exception, a failure in close propagates. When there is one,
         * the close failure is attached to it as suppressed, so the original exception stays the
         * one reported.
         */
        fun closeSuppressed(closeable: Closeable?, thrown: Throwable?) {
            if (closeable == null) return
            if (thrown == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (closeError: Throwable) {
                thrown.addSuppressed(closeError)
            }
        }

        /**
         * Starts an empty map for putMerged, removeEntry and removeByValue, whose values are
         * single elements or sets.
         */
        fun newEmptyMap(): MutableScatterMap<Any, Any> = MutableScatterMap()

        /**
         * Creates the coroutine without starting it and without an interceptor. The caller starts
         * it by resuming with Unit, and can wrap it with getIntercepted first.
         */
        fun <R, T> createCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit> =
            block.createCoroutineUnintercepted(receiver, completion)

        /**
         * Needs a public no-argument constructor. A missing constructor, a non-public one, or a
         * failure to instantiate or access it is rethrown as a RuntimeException that names the
         * class.
         */
        fun <T : ViewModel> newInstanceOf(c: Class<T>): T {
            val constructor = try {
                c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
            if (!java.lang.reflect.Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $c")
            }
            return try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
        }

        /**
         * Drops the first indent characters. For example, indent 2 on "  - a" leaves "- a", and
         * text shorter than the indent gives an empty sequence.
         */
        fun substringFromStart(f: OwnerReader, sequence: CharSequence): CharSequence {
            val length = sequence.length
            val indent = (f as BroadcastViewModel).indent
            return if (length < indent) "" else sequence.subSequence(indent, sequence.length)
        }
    }

    /**
     * Returns the next boundary only when another one follows it. For example, if getNext gives 5
     * and getNext(5) gives 10, the result is 5; if getNext(5) gives -1, the result is -1.
     */
    override fun getNextBoundary(offset: Int): Int {
        val next = getNext(offset)
        if (next == -1) return -1
        return if (getNext(next) == -1) -1 else next
    }

    /**
     * Mirrors getNextBoundary backwards: a previous boundary counts only when yet another one lies
     * before it.
     */
    override fun getPreviousBoundary(offset: Int): Int {
        val previous = getPrevious(offset)
        if (previous == -1) return -1
        return if (getPrevious(previous) == -1) -1 else previous
    }

    /**
     * The end offset maps to getPrevious and the start offset to getNext, and both pass -1 through
     * unchanged.
     */
    override fun getEndOffset(offset: Int): Int = getPrevious(offset)

    override fun getStartOffset(offset: Int): Int = getNext(offset)

    abstract fun getNext(offset: Int): Int

    abstract fun getPrevious(offset: Int): Int

    abstract fun collectNodes(state: w_2, set: Set<*>)

    abstract fun findStart(state: w_2): Int
}
