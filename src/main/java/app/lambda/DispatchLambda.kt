/*
 * A single Function1 implementation whose invoke switches on the integer kind to run one of many
 * unrelated callbacks. These include placing children during layout, attaching lifecycle observers
 * and returning disposers, recording composition writes, shutting down a recomposition runner,
 * building lazy grid line constraints, setting navigation options, resolving a font by nearest
 * weight with a cache, tracking focused keys, handling notification taps, and clipping a text
 * link's highlight layer to a path. Each instance fixes receiver and capture at construction.
 * invoke casts them, and arg1, to the types the chosen kind expects, so a kind paired with the
 * wrong values fails with ClassCastException. Side-effect kinds return Unit; the others return a
 * disposer, handle, list, entry or typeface result.
 */
package app.lambda

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import cache.ResultCache
import collections.ValueMap
import collections.ValueSet
import com.alsario.tvv3.data.local.StepLambda
import com.alsario.tvv3.domain.model.NotificationKind
import com.alsario.tvv3.domain.model.UserNotification
import composable.ComposableBlock
import concurrency.CoroutineLaunch
import concurrency.StartMode
import concurrency.TaskHandle
import dispatch.HandlerDispatcher
import drawing.DrawScopes
import effects.EffectDisposer
import effects.ItemKeyLambda
import effects.LifecycleObserverLambda
import effects.ReadObserverLambda
import effects.SuspendBlock
import focus.FocusStatusImpl
import fonts.AsyncFontLoad
import fonts.AsyncTypeface
import fonts.CachedFont
import fonts.DefaultFamily
import fonts.FontCacheKey
import fonts.FontListFamily
import fonts.FontRequest
import fonts.FontResolver
import fonts.NamedFamily
import fonts.PlatformResolver
import fonts.ReadyTypeface
import fonts.ResolvedTypeface
import fonts.ResourceFont
import fonts.VariationApplier
import fonts.WeightValue
import foundation.RegistryEntry
import foundation.RequestHandle
import foundation.RequestNode
import graphics.FillBrush
import graphics.LayerScope
import graphics.PlatformPath
import items.ItemEntry
import lazygrid.ItemSpan
import lazygrid.MeasuredItemProvider
import lazygrid.MeasuredLineProvider
import lazygrid.SpanLayoutProvider
import lazylist.LazyItemsScope
import nav.Destination
import nav.DestinationGraph
import nav.NavOptionsSpec
import app.catalog.Navigator
import navstate.KeyLambda
import navui.DisposeHandle
import nodes.ContentDrawer
import notifications.NotificationRowLambda
import notifications.NotificationTypeLambda
import notifications.NotificationsViewModel
import placement.PlaceableItem
import placement.Placer
import res.FontResources
import richtext.AnnotationRange
import richtext.LayoutResult
import richtext.LinkAnnotationItem
import runtime.CompositionRecorder
import runtime.MutableValue
import runtime.RecompositionRunner
import runtime.RunnerState
import runtime.SuspendTask
import saveable.SaveableHolder
import saveable.SaveableRegistry
import sequences.SequenceFunctions
import shared.SharedFunctions
import textui.CursorState
import textui.ObserverHolder
import textui.PathShape
import textui.SelectionController
import textui.TextLayoutHolder
import textui.TextLayouts
import textui.TextStateHolder
import units.PackedConstraints
import units.PackedOffset
import work.JobRegistry
import java.util.concurrent.CancellationException

/**
 * Function object whose behaviour is selected by [kind]; [receiver] and [capture]
 * hold the values the selected behaviour works on.
 */
class DispatchLambda(
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The controller argument is not stored: only range and holder are kept, as receiver and
     * capture, and kind is fixed at 25 so invoke runs the link-style branch.
     */
    constructor(controller: SelectionController, range: AnnotationRange, holder: TextStateHolder) : this(range, holder, 25)

    /**
     * Body of kind 16: receiver is the cache, capture is the request key and arg1 is the resolved
     * typeface. isCacheable decides which of two operations on cache.entries runs for that
     * request.
     */
    private fun updateCache(arg1: Any?): Any? {
        val cache = receiver as ResultCache
        val request = capture as FontRequest
        val result = arg1 as ResolvedTypeface
        // Both operations run while holding cache.lock, so they are serialized with any other code
        // that synchronizes on the same lock object.
        synchronized(cache.lock) {
            if (result.isCacheable()) {
                (cache.entries as androidx.recyclerview.widget.m1_2).k(request, result)
            } else {
                (cache.entries as androidx.recyclerview.widget.m1_2).l(request)
            }
        }
        return Unit
    }

    /**
     * No branch checks types before casting; the kind alone decides how receiver, capture and arg1
     * are read. Any kind above 28 falls to the else branch.
     */
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 places the captured placeable at the node's x and y, each converted to
                // whole pixels by the Placer's roundToPx.
                val node = receiver as OffsetNode
                val placeable = capture as PlaceableItem
                val scope = arg1 as Placer
                // rtlAware selects Placer.placeRelative; otherwise scope.place is called with 0.0f
                // as its last argument.
                if (node.rtlAware) {
                    Placer.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                return Unit
            }
            1 -> {
                // Kind 1 reads the offset from a function of the Placer scope, so it is evaluated
                // at placement time. The packed Long keeps x in the high 32 bits and y in the low
                // 32 bits. For example, 0x0000000A_00000014 gives x 10 and y 20.
                val node = receiver as OffsetPxNode
                val placeable = capture as PlaceableItem
                val scope = arg1 as Placer
                val offset = (node.offset.invoke(scope) as PackedOffset).packedValue
                if (node.rtlAware) {
                    Placer.placeRelativeWithLayer(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    // The non-relative path goes through placeWithLayer, passing null and 12 as
                    // its trailing arguments.
                    Placer.placeWithLayer(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            2 -> {
                // Kind 2 uses the same logic as kind 0, but reads x, y and rtlAware from a
                // PositionNode.
                val node = receiver as PositionNode
                val placeable = capture as PlaceableItem
                val scope = arg1 as Placer
                if (node.rtlAware) {
                    Placer.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                return Unit
            }
            3 -> {
                // Kind 3 wraps capture in a LifecycleObserverLambda in mode 0 and hands it to the
                // owner's lifecycle. It then returns an EffectDisposer, tagged 1, that holds that
                // same owner and observer.
                val owner = receiver as androidx.lifecycle.w_2
                val observer = LifecycleObserverLambda(0, capture)
                owner.lifecycle.a(observer)
                return EffectDisposer(owner, observer, 1)
            }
            4 -> {
                // Kind 4 always records arg1 as a write on the composition. A null modified set
                // skips only the extra add.
                val composition = receiver as CompositionRecorder
                val modified = capture as ValueSet?
                composition.recordWrite(arg1)
                if (modified != null) {
                    modified.add(arg1)
                }
                return Unit
            }
            5 -> {
                val runner = receiver as RecompositionRunner
                val cause = capture as Throwable?
                var error = arg1 as Throwable?
                synchronized(runner.stateLock) {
                    // The arg1 error is attached to cause as suppressed only when both are
                    // non-null and the error is not a CancellationException. For example, cause
                    // IllegalStateException with error IOException keeps the IOException as
                    // suppressed, while a CancellationException error is dropped.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause.addSuppressed(error)
                            }
                        }
                    }
                    // closeCause is stored and the state moves to ShutDown even when cause is
                    // null, all under stateLock.
                    runner.closeCause = cause
                    runner.state.updateState(null, RunnerState.ShutDown)
                }
                return Unit
            }
            6 -> {
                // Kind 6 attaches the WebView only when it has no parent, since ViewGroup.addView
                // throws IllegalStateException for a view that already has one. Focus is requested
                // on every call, and the container is returned.
                val container: ViewGroup = receiver as FrameLayout
                val webView: View = capture as WebView
                if (webView.parent == null) {
                    container.addView(webView)
                }
                webView.requestFocus()
                return container
            }
            7 -> {
                // Kind 7 turns grid line arg1 into one (item index, constraints) pair per span.
                // Item indices count up from the line's firstItemIndex, and each item's
                // constraints start at the slot where the previous span ended.
                val provider = receiver as SpanLayoutProvider
                val lineProvider = capture as MeasuredLineProvider
                val line = provider.lineConfiguration(arg1 as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                val count = spans.size
                var startSlot = 0
                for (index in 0 until count) {
                    // Example: spans 1, 2 and 1 on a line starting at item 10 give constraints for
                    // slot 0 span 1, slot 1 span 2 and slot 3 span 1, paired with items 10, 11 and
                    // 12.
                    val span = (spans[index] as ItemSpan).packedValue.toInt()
                    val constraints = lineProvider.childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            8 -> {
                // Kind 8 measures item arg1 using its own span from the span layout provider, with
                // constraints for that span starting at slot 0, 0 as the second argument and the
                // provider's defaultSpacing.
                val lineProvider = receiver as MeasuredLineProvider
                val itemProvider = capture as MeasuredItemProvider
                val index = arg1 as Int
                val spanProvider = lineProvider.spanLayoutProvider
                val slotsPerLine = spanProvider.slotsPerLine
                val span = spanProvider.spanOf(index)
                return itemProvider.getAndMeasure(index, 0, span, lineProvider.childConstraints(0, span), itemProvider.defaultSpacing)
            }
            9 -> {
                // Kind 9 sets up navigation options. Enter and exit animations are always cleared
                // to 0, and for a destination that is not a DestinationGraph nothing else changes.
                val destination = receiver as Destination
                val state = (capture as Navigator).state
                val builder = arg1 as NavOptionsSpec
                val anim = builder.anim
                anim.enter = 0
                anim.exit = 0
                if (destination is DestinationGraph) {
                    // The hierarchy of the graph is walked until an ancestor equals the current
                    // destination's parent, and in that case no pop-up is set. The current
                    // destination is read again on every step, and a null current compares each
                    // ancestor with null.
                    val iterator = SharedFunctions.hierarchy(destination).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            // No ancestor is the current destination's parent: pop up to the start destination, keeping its state
                            builder.popUpToId = (SequenceFunctions.last(SequenceFunctions.generate(state.rootGraph(), StepLambda(12))) as Destination).info.id
                            builder.inclusive = false
                            builder.inclusive = false
                            builder.saveState = true
                            break
                        }
                        val ancestor = iterator.next() as Destination
                        val current = state.currentDestination()
                    } while (ancestor != current?.parent)
                }
                return Unit
            }
            10 -> {
                // Kind 10 removes the finished job from activeJobs while synchronized on that
                // collection, so it does not overlap with other code locking the same collection.
                val registry = receiver as JobRegistry
                val job = capture as TaskHandle
                synchronized(registry.activeJobs) {
                    registry.activeJobs.remove(job)
                }
                return Unit
            }
            11 -> {
                // Kind 11 calls onFocus with the captured item only when the new status is
                // focused. A null onFocus makes the callback do nothing.
                val onFocus = receiver as ((Any?) -> Any?)?
                val item = capture
                val status = arg1 as FocusStatusImpl
                if (status.isFocused() && onFocus != null) {
                    onFocus.invoke(item)
                }
                return Unit
            }
            12 -> {
                // Kind 12 cancels any pending work and completes the handle's completion with
                // Unit. Both fields are nulled afterwards, so a second call finds nothing and does
                // nothing.
                val node = receiver as RequestNode
                val handle = capture as RequestHandle
                val pending = node.pending
                if (pending != null) {
                    pending.cancel()
                }
                node.pending = null
                val completion = handle.completion
                if (completion != null) {
                    completion.complete(Unit)
                }
                handle.completion = null
                return Unit
            }
            13 -> {
                // Kind 13 registers key in the entry's holder and returns an EffectDisposer,
                // tagged 2, that holds the entry and key.
                val entry = receiver as RegistryEntry
                val key = capture
                entry.holder.register(key)
                return EffectDisposer(entry, key, 2)
            }
            14 -> {
                // Kind 14 builds a RegistryEntry from the holder, the restored map passed as arg1
                // and the captured registry.
                val holder = receiver as SaveableHolder
                val registry = capture as SaveableRegistry
                val restored = arg1 as Map<*, *>
                return RegistryEntry(holder, restored, registry)
            }
            15 -> {
                // Kind 15 resolves a typeface for the request. A FontListFamily picks a font from
                // its list by weight, loads it through a cache and falls back on failure. Any
                // other family is left for the platform resolver below.
                val resolver = receiver as FontResolver
                val request = capture as FontRequest
                val onAsyncCompletion = arg1 as (Any?) -> Any?
                val listLoader = resolver.listLoader
                val loader = resolver.loader
                val fallback = resolver.fallback
                val family = request.family
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // The first pass keeps fonts whose weight equals the requested weight, and
                    // only when style is 0.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as ResourceFont).weight == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    // With no exact match, the candidate list is narrowed to sameStyle when that
                    // is non-empty. The requested weight's order against W400 then picks one of
                    // three nearest-weight searches.
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        val comparison = weight.compareTo(WeightValue.W400)
                        val desired = weight.weight
                        if (comparison < 0) {
                            // Light weights prefer the nearest lighter font, then the nearest heavier one
                            var lower: WeightValue? = null
                            var higher: WeightValue? = null
                            // lower tracks the heaviest weight below the desired one, and higher
                            // the lightest above it. A candidate of exactly the desired weight
                            // sets both and ends the loop.
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as ResourceFont).weight
                                val candidateWeight = candidate.weight
                                if (candidateWeight.compareTo(desired) < 0) {
                                    if (lower == null || candidateWeight.compareTo(lower.weight) > 0) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateWeight.compareTo(desired) <= 0) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateWeight.compareTo(higher.weight) < 0) {
                                        higher = candidate
                                    }
                                }
                            }
                            // Light requests fall back to the heavier side only when nothing
                            // lighter exists. Example: desired 300 with fonts at 100, 200 and 500
                            // gives lower 200 and higher 500, so 200 is chosen.
                            if (lower == null) {
                                lower = higher
                            }
                            // matched is rebuilt with every font at the chosen weight. If both
                            // bounds stayed null, no font's weight equals null and matched ends up
                            // empty.
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as ResourceFont).weight == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val maximum = WeightValue.W500
                            if (weight.compareTo(maximum) > 0) {
                                // Heavy weights prefer the nearest heavier font, then the nearest lighter one
                                var lower: WeightValue? = null
                                var higher: WeightValue? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as ResourceFont).weight
                                    val candidateWeight = candidate.weight
                                    if (candidateWeight.compareTo(desired) < 0) {
                                        if (lower == null || candidateWeight.compareTo(lower.weight) > 0) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight.compareTo(desired) <= 0) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateWeight.compareTo(higher.weight) < 0) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // Heavy requests take the heavier side whenever it exists.
                                // Example: desired 700 with fonts at 400, 600 and 800 chooses 800;
                                // with only 400 and 600 it chooses 600.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as ResourceFont).weight == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Medium weights first look no heavier than the upper bound
                                var lower: WeightValue? = null
                                var higher: WeightValue? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as ResourceFont).weight
                                    // This first search ignores candidates heavier than W500's
                                    // weight. Example: desired 500 with fonts at 300, 400 and 700
                                    // skips 700, finds lower 400 and no higher, and chooses 400.
                                    if (candidate.weight.compareTo(maximum.weight) <= 0) {
                                        val candidateWeight = candidate.weight
                                        if (candidateWeight.compareTo(desired) < 0) {
                                            if (lower == null || candidateWeight.compareTo(lower.weight) > 0) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight.compareTo(desired) <= 0) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateWeight.compareTo(higher.weight) < 0) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                // As in the heavy case, a higher candidate, when found, replaces
                                // lower.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as ResourceFont).weight == lower) {
                                        matched.add(font)
                                    }
                                }
                                // When nothing at or below W500 matched, a second search runs over
                                // fonts at or above W500, again preferring the heavier side.
                                // Example: desired 500 with fonts at 700 and 900 chooses 700.
                                if (matched.isEmpty()) {
                                    val minimum: WeightValue? = WeightValue.W500
                                    var nearestLower: WeightValue? = null
                                    var nearestHigher: WeightValue? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as ResourceFont).weight
                                        if (minimum == null || candidate.weight.compareTo(minimum.weight) >= 0) {
                                            val candidateWeight = candidate.weight
                                            if (candidateWeight.compareTo(desired) < 0) {
                                                if (nearestLower == null || candidateWeight.compareTo(nearestLower.weight) > 0) {
                                                    nearestLower = candidate
                                                }
                                            } else {
                                                if (candidateWeight.compareTo(desired) <= 0) {
                                                    nearestLower = candidate
                                                    nearestHigher = nearestLower
                                                    break
                                                }
                                                if (nearestHigher == null || candidateWeight.compareTo(nearestHigher.weight) < 0) {
                                                    nearestHigher = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (nearestHigher != null) {
                                        nearestLower = nearestHigher
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as ResourceFont).weight == nearestLower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first matched font is loaded, so several fonts of the chosen weight
                    // do not change the result.
                    val cache = listLoader.cache
                    val resolved: Pair<List<*>?, Any?>
                    if (matched.size > 0) {
                        val font = matched[0] as ResourceFont
                        val typeface: Any? = run lookup@{
                            // The lookup checks resultCache and then permanentCache under
                            // cache.lock, keyed by FontCacheKey of the font. A hit returns its
                            // typeface at once, even when that typeface is null.
                            synchronized(cache.lock) {
                                val key = FontCacheKey(font)
                                var entry = (cache.resultCache as androidx.recyclerview.widget.m1_2).g(key) as CachedFont?
                                if (entry == null) {
                                    entry = (cache.permanentCache as ValueMap).get(key) as CachedFont?
                                }
                                if (entry != null) {
                                    return@lookup entry.typeface
                                }
                            }
                            // Loading happens outside the lock, so two callers that both miss the
                            // cache can each load the same font.
                            var loaded: Any?
                            try {
                                val context: Context = loader.context
                                if (font is ResourceFont) {
                                    // The !! throws NullPointerException when loadFont returns
                                    // null. That is an Exception, so it lands in the catch below
                                    // and the fallback is used.
                                    val platformTypeface: Typeface = FontResources.loadFont(context, font.resId)!!
                                    val settings = font.variationSettings
                                    // Variation settings are applied only on API 26 and above;
                                    // older devices get the plain loaded Typeface.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        loaded = VariationApplier.apply(platformTypeface, settings, context)
                                    } else {
                                        loaded = platformTypeface
                                    }
                                } else {
                                    loaded = null
                                }
                            } catch (e: Exception) {
                                // Any exception while loading yields the fallback typeface, which
                                // is then cached under the font's key like a successful load.
                                loaded = fallback.invoke(request)
                            }
                            val key = FontCacheKey(font)
                            synchronized(cache.lock) {
                                // A null load is stored as CachedFont(null) in permanentCache, so
                                // later lookups hit it and go straight to the fallback without
                                // retrying. Non-null loads go to resultCache.
                                if (loaded == null) {
                                    (cache.permanentCache as ValueMap).put(key, CachedFont(null))
                                } else {
                                    (cache.resultCache as androidx.recyclerview.widget.m1_2).k(key, CachedFont(loaded))
                                }
                            }
                            loaded
                        }
                        // Both a failed load and a cached null entry come out here as null and are
                        // replaced by the fallback for the request.
                        val chosen = if (typeface == null) fallback.invoke(request) else typeface
                        // The chosen typeface passes through synthesis using the request's
                        // synthesis setting, weight and style together with the matched font.
                        val synthesized = SharedFunctions.synthesize(request.synthesis, chosen, font, request.weight, request.style)
                        resolved = Pair(null, synthesized)
                    } else {
                        val chosen = fallback.invoke(request)
                        resolved = Pair(null, chosen)
                    }
                    val pendingFonts = resolved.first
                    val value = resolved.second
                    // A null pending-font list gives an immediately ready typeface. A non-null one
                    // launches AsyncFontLoad undispatched in listLoader.scope with
                    // onAsyncCompletion, and returns an AsyncTypeface that wraps the task.
                    if (pendingFonts == null) {
                        result = ReadyTypeface(value, true)
                    } else {
                        val task = AsyncFontLoad(pendingFonts, value, request, listLoader.cache, onAsyncCompletion, loader)
                        CoroutineLaunch.launch(listLoader.scope, null, StartMode.UNDISPATCHED, SuspendBlock(3, task, null), 1)
                        result = AsyncTypeface(task)
                    }
                }
                // This is the platform path. A null or DefaultFamily family uses
                // createDefault(style, weight), and a NamedFamily uses createNamed. Any other
                // family, such as a FontListFamily that still produced no result, throws
                // IllegalStateException.
                if (result == null) {
                    val platformResolver = resolver.platform.resolver as PlatformResolver
                    val requested = request.family
                    val style = request.style
                    val weight = request.weight
                    val platformResult: ReadyTypeface?
                    if (requested != null && requested !is DefaultFamily) {
                        if (requested !is NamedFamily) {
                            platformResult = null
                        } else {
                            val typeface: Typeface = platformResolver.createNamed(requested, weight, style)
                            platformResult = ReadyTypeface(typeface, true)
                        }
                    } else {
                        val typeface: Typeface = platformResolver.createDefault(style, weight)
                        platformResult = ReadyTypeface(typeface, true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            16 -> return updateCache(arg1)
            17 -> {
                // Kind 17 acts only when the owner differs from the stored lifecycleOwner. The
                // shared observer is first passed to the previous owner's lifecycle when one
                // exists, then the new owner is stored and the observer passed to its lifecycle.
                // Repeating with the same owner leaves everything untouched.
                val navigator = receiver as Navigator
                val owner = capture as androidx.lifecycle.w_2
                val state = navigator.state
                val observer = state.lifecycleObserver
                if (owner != state.lifecycleOwner) {
                    val previous = state.lifecycleOwner
                    if (previous != null) {
                        val lifecycle = previous.lifecycle
                        if (lifecycle != null) {
                            lifecycle.c(observer)
                        }
                    }
                    state.lifecycleOwner = owner
                    owner.lifecycle.a(observer)
                }
                return DisposeHandle()
            }
            // Kind 18 only wraps receiver and capture in an EffectDisposer tagged 4.
            18 -> return EffectDisposer(receiver, capture, 4)
            19 -> {
                // Kind 19 keeps focusedKey naming the item that has focus. Gaining focus, or
                // holding focus within, sets it to this item's key. Losing focus clears it only if
                // it still names this item: with key "a", a stored "a" becomes null while a stored
                // "b" stays "b".
                val key = (receiver as ItemEntry).key
                val focusedKey = capture as MutableValue
                val status = arg1 as FocusStatusImpl
                var newValue: String? = null
                if (!status.isFocused() && !status.hasFocus()) {
                    if ((focusedKey.value as String?) != key) {
                        newValue = focusedKey.value as String?
                    }
                } else {
                    newValue = key
                }
                focusedKey.value = newValue
                return Unit
            }
            20 -> {
                // Kind 20 starts a task with the view model and notification only when the
                // notification is unread. Only a NEW_EPISODE with a non-null contentId then calls
                // onOpen; other kinds just return.
                val viewModel = receiver as NotificationsViewModel
                val onOpen = capture as (Any?) -> Any?
                val notification = arg1 as UserNotification
                if (notification.isUnread) {
                    CoroutineLaunch.launch(androidx.lifecycle.o0_2.h(viewModel), null, null, SuspendTask(15, viewModel, notification, null), 3)
                }
                val contentId = notification.contentId
                if (notification.kind == NotificationKind.NEW_EPISODE && contentId != null) {
                    onOpen.invoke(contentId)
                }
                return Unit
            }
            21 -> {
                // Kind 21 declares one lazy item per notification, with keys from KeyLambda(12)
                // through ItemKeyLambda, content types from NotificationTypeLambda and rows from
                // NotificationRowLambda. All of them capture the same list, so indices line up.
                val notifications = receiver as ArrayList<*>
                val onClick = capture as (Any?) -> Any?
                val scope = arg1 as LazyItemsScope
                val keySelector = KeyLambda(12)
                val size = notifications.size
                val key = ItemKeyLambda(keySelector, notifications, 21)
                val contentType = NotificationTypeLambda(0, notifications)
                val content = NotificationRowLambda(notifications, onClick, 0)
                scope.items(size, key, contentType, ComposableBlock(802480018, content, true))
                return Unit
            }
            22 -> {
                // Kind 22 draws the content first and then fills the brush over it, so when
                // showOutline or showFocus is true the fill appears on top of the content.
                val state = receiver as CursorState
                val brush = capture as FillBrush
                val drawScope = arg1 as ContentDrawer
                drawScope.drawContent()
                if ((state.showOutline.value as Boolean) || (state.showFocus.value as Boolean)) {
                    DrawScopes.fillRect(drawScope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            23 -> {
                // Kind 23 measures the inline content against the holder's layout input, and a
                // null result places nothing. Each pair's second value is an optional offset
                // function evaluated at placement; a null one places the child at packed offset
                // 0L.
                val measurables = receiver as List<*>
                val holder = capture as TextLayoutHolder
                val scope = arg1 as Placer
                val placeables = TextLayouts.measureInlines(measurables, holder.layoutInput)
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val entry = placeables[index] as Pair<*, *>
                        val placeable = entry.first as PlaceableItem
                        val offset = entry.second as (() -> Any?)?
                        Placer.placeAt(scope, placeable, if (offset != null) (offset.invoke() as PackedOffset).packedValue else 0L)
                    }
                }
                return Unit
            }
            // Kind 24 only wraps receiver and capture in an EffectDisposer tagged 5.
            24 -> return EffectDisposer(receiver, capture, 5)
            25 -> {
                // Kind 25 builds the link's style by layering focused onto the base style, hovered
                // onto that, and pressed last. Example: flags 6 sets the hovered and pressed bits,
                // so focusedStyle is never read.
                val range = receiver as AnnotationRange
                val flags = (capture as TextStateHolder).flags
                val holder = arg1 as ObserverHolder
                val link = range.item as LinkAnnotationItem
                val baseStyles = link.styles()
                val base = if (baseStyles != null) baseStyles.style else null
                // Bits 1, 2 and 4 of the flags layer the focused, hovered and pressed styles
                var focused = if ((flags.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (base != null) {
                    focused = base.merge(focused)
                }
                var hovered = if ((flags.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                val pressed = if ((flags.intValue() and 4) != 0) link.styles()?.pressedStyle else null
                // When no hovered or earlier layer exists, pressed is used on its own, and may be
                // null.
                val merged = if (hovered != null) hovered.merge(pressed) else pressed
                val ref = kotlin.jvm.internal.s_2(0)
                // The observation handle is stored on the holder, and the merged style is read
                // through the ReadObserverLambda that captures the range.
                holder.handle = holder.observer.observe(ReadObserverLambda(ref, range, merged, 12))
                return Unit
            }
            26 -> {
                // Kind 26 clips the layer to the text path of the link range. The path is built
                // only while the stored layout was produced from the controller's current text, so
                // an outdated layout is never used.
                val controller = receiver as SelectionController
                val range = capture as AnnotationRange
                val scope = arg1 as LayerScope
                val text = controller.text
                val layoutState = controller.layoutState
                val layout = layoutState.value as LayoutResult?
                val input = layout?.layoutInput
                val layoutText = if (input != null) input.text else null
                var path: PlatformPath? = null
                if (text == layoutText) {
                    val current = layoutState.value as LayoutResult?
                    if (current != null) {
                        val paragraphs = current.multiParagraph
                        // A range with no visible part leaves path null, and the layer's shape and
                        // clip are then left as they were.
                        val visible = SelectionController.visibleRange(range, current)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            val rangePath = current.pathForRange(start, end)
                            path = rangePath
                            val startBox = current.boundingBox(start)
                            val last = end - 1
                            val endBox = current.boundingBox(last)
                            // left is the smaller left edge of the first and last characters when
                            // both sit on one line, and 0 otherwise. Example: start box left 40
                            // and end box left 10 on the same line gives 10.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            // Packs (left, top) with both sign bits flipped, i.e. the negated offset
                            val packed = ((left.toRawBits().toLong() shl 32)
                                    or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            // An existing matrix is reset rather than stacked, so each call
                            // translates only by the new offset. Example: left 10 and top 30 give
                            // setTranslate(-10, -30), moving the range's corner to the origin.
                            val matrix = rangePath.matrix
                            if (matrix == null) {
                                rangePath.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            val translation = rangePath.matrix!!
                            translation.setTranslate(Float.fromBits((packed shr 32).toInt()),
                                    Float.fromBits((packed and 0xffffffffL).toInt()))
                            val androidPath: Path = rangePath.androidPath
                            androidPath.transform(rangePath.matrix!!)
                        }
                    }
                }
                // The shape is updated and clipping switched on only when a path was built.
                val shape = if (path != null) PathShape(path) else null
                if (shape != null) {
                    scope.updateShape(shape)
                    scope.updateClip(true)
                }
                return Unit
            }
            27 -> {
                // Kind 27 places the children with fixed offsets first, then the deferred ones,
                // whose offset functions run at placement time, with 0L when the function is null.
                // A null list is skipped.
                val placed = receiver as List<*>?
                val deferred = capture as List<*>?
                val scope = arg1 as Placer
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val entry = placed[index] as Pair<*, *>
                        Placer.placeAt(scope, entry.first as PlaceableItem, (entry.second as PackedOffset).packedValue)
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val entry = deferred[index] as Pair<*, *>
                        val placeable = entry.first as PlaceableItem
                        val offset = entry.second as (() -> Any?)?
                        Placer.placeAt(scope, placeable, if (offset != null) (offset.invoke() as PackedOffset).packedValue else 0L)
                    }
                }
                return Unit
            }
            28 -> {
                // Kind 28 calls removeCallbacks on the dispatcher's handler with the captured
                // callback.
                val dispatcher = receiver as HandlerDispatcher
                val callback = capture as com.google.common.util.concurrent.k0_2
                dispatcher.handler.removeCallbacks(callback)
                return Unit
            }
            else -> {
                // Every kind outside 0 to 28 lands here. It works like kind 3, but uses observer
                // mode 2 and returns an EffectDisposer tagged 7.
                val owner = receiver as androidx.lifecycle.w_2
                val observer = LifecycleObserverLambda(2, capture)
                owner.lifecycle.a(observer)
                return EffectDisposer(owner, observer, 7)
            }
        }
    }
}
