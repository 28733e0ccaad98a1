/*
 * Packs many small zero-argument callbacks into one class: each instance holds an integer kind and
 * two captured values, and invoke switches on the kind, casts the captures to the types that
 * branch expects, and acts on them. Most kinds forward captured data to a captured function, view
 * model or state holder and return Unit. The rest compute and return a value such as a catalog
 * name, a clamped index, a placeholder size or a pair of indices. The constructors only fill the
 * fields, so if the kind and the capture types do not match, a ClassCastException is thrown when
 * invoke runs, not when the object is built.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.catalog.ChainBuilder
import app.catalog.ChainedState
import app.catalog.ui.LibraryOption
import app.collections.CollectionUtils
import app.collections.EmptyList2
import app.concurrent.AtomicCounter
import app.coroutines.CoroutineLauncher
import app.format.TextHelper
import app.geometry.Dimen
import app.home.CacheKeys
import app.home.CollectionFolderItem
import app.home.ContentItem
import app.home.HeroCarouselRow
import app.home.SectionInfo
import app.home.SectionTitle
import app.home.SeeAll
import app.kids.KidsState
import app.lazylist.CatalogState
import app.lazylist.RangeItem
import app.math.MathUtils
import app.navigation.NavBackStackEntry
import app.navigation.SessionStore
import ui.model.LayoutInput
import ui.model.LayoutResolver
import ui.model.PlaceholderConfig
import app.player2.ChannelUtilsKt
import app.player2.PlaybackHelper
import app.player2.PlaybackRef
import app.player2.PlayerActions
import app.player2.PlayerViewModel2
import app.profile.ProfileViewModel
import app.richtext.RangeUtils
import app.richtext.StyledText
import app.search.SortedSearch
import app.sets.SetMap
import app.sizing.SizeUtils
import app.slots.Counter
import app.slots.ItemVisitor
import app.slots.MutableState
import app.slots.Runnable1
import app.slots.ShaderState
import app.slots.State
import app.sync.SyncGate
import app.text.Config
import app.text.DebugTrace
import app.textfield.MetadataHolder
import app.ui.compose.DownloadQueue
import app.ui.lazy.LazyGridScope
import app.ui.lazy.LazyItemProvider
import app.ui.lazy.ListContext
import app.ui.lazy.layout.ListSource
import app.ui.lazy.layout.ListState
import app.ui.state.LayoutProvider
import app.ui.state.LayoutScope
import app.units.DpUtils
import auth.connection.ConnectionHolder
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaCompany
import com.alsario.tvv3.domain.model.Video

/**
 * A Function0 whose behaviour is selected by [kind]; every kind works on the two
 * captured values [captured1] and [captured2].
 */
public class ActionDispatcher : Function0<Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own branch, and any other value
     * falls into the last one, which reads a CatalogState and a Counter.
     */
    @JvmField
    public val kind: Int
    @JvmField
    public val captured1: Any?
    @JvmField
    public val captured2: Any?

    public constructor(captured1: SessionStore?, captured2: NavBackStackEntry?, flag: Boolean) {
        // Always builds kind 9, so these two captures reach the branch that trims the SessionStore
        // back stack.
        this.kind = 9
        this.captured1 = captured1
        this.captured2 = captured2
    }

    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0: the click callback runs only when the company's tmdbId is non-null;
                // otherwise the call does nothing.
                val company = captured1 as MetaCompany
                val onClick = captured2 as Function0<Any?>
                if (company.tmdbId != null) {
                    onClick()
                }
                return Unit
            }
            1 -> {
                // Kind 1 runs the confirm action before the dismiss action; the two-argument
                // constructor places the confirm callback in captured2.
                val onConfirm = captured2 as Function0<Any?>
                val onDismiss = captured1 as Function0<Any?>
                onConfirm()
                onDismiss()
                return Unit
            }
            2 -> {
                // Kind 2 passes the offer to the callback as it is, including null.
                val onTrackInfoClick1 = captured1 as Function1<Any?, Any?>
                val offer = captured2 as ContentOffer?
                onTrackInfoClick1(offer)
                return Unit
            }
            3 -> {
                // Kind 3 starts a download of the shown item only when the view model's current key
                // (the content id) parses as a Long through DebugTrace.toLongOrNull and no download
                // is already working. The parsed number goes to StartDownload as fileIdx, and the
                // result of TextHelper.convert on the same key goes as infoHash.
                val vm = captured1 as app.detail.ProfileViewModel
                val item = captured2 as Meta
                val name = item.name
                val poster = item.poster
                val state = vm.state
                val magnet = vm.currentKey
                if (magnet != null) {
                    val fileIdx = DebugTrace.toLongOrNull(magnet)
                    if (fileIdx != null && !state.value.working) {
                        val infoHash = TextHelper.convert(magnet)
                        // The compare-and-set loop rereads the state until it swaps in a copy with
                        // working set and failed cleared, so changes made to other fields in the
                        // meantime are not overwritten.
                        do {
                            val failedCheck = state.value
                        } while (!state.compareAndSet(failedCheck, failedCheck.copy(working = true, failed = false)))
                        // The coroutine is launched only after working is set, so a later invoke
                        // that sees working as true does not launch another download.
                        CoroutineLauncher.launch(vm.viewModelScope, null, null, StartDownload(vm, infoHash, magnet, fileIdx, name, poster, null), 3)
                    }
                }
                return Unit
            }
            4 -> {
                val onSelect1 = captured1 as Function1<Any?, Any?>
                // Kind 4 hands the callback the item's inner tab value, not the PeopleTabItem
                // itself.
                val tab = captured2 as PeopleTabItem
                onSelect1(tab.tab)
                return Unit
            }
            5 -> {
                val state1 = captured1 as SyncGate
                val content2 = captured2 as Runnable1
                // Kind 5 runs the content only while the gate's counter reads exactly zero; any
                // other count suppresses it.
                if ((state1.counter as AtomicCounter).get() == 0) {
                    content2.invoke()
                }
                return Unit
            }
            6 -> {
                // Kind 6 visits every full slot of the SetMap. The metadata array holds control
                // bytes packed eight per Long, and elements holds the entry at the matching slot
                // index.
                val state = captured1 as SetMap
                val name2 = captured2 as ItemVisitor
                val keys = state.elements
                val ctrl = state.metadata
                // This is the index of the last group word to scan. An array with fewer than two
                // words makes it negative, and then nothing is visited.
                val metadata = ctrl.size - 2
                if (metadata >= 0) {
                    var i = 0
                    while (true) {
                        var group = ctrl[i]
                        // A group holds 8 control bytes; skip it when none of them marks a full slot.
                        if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                            // The limit is 8 for every group except the last, which gets 7,
                            // because (i - metadata).inv() ushr 31 is 1 only when i equals
                            // metadata; for example, with metadata 3, i = 0 gives 8 and i = 3
                            // gives 7.
                            val limit = 8 - ((i - metadata).inv() ushr 31)
                            var metrics = 0
                            while (metrics < limit) {
                                // A control byte below 128 has its high bit clear and marks a full
                                // slot. The slot index is the group number times 8 plus the byte
                                // position, so group 2, byte 3 gives slot 19.
                                if ((group and 255L) < 128L) {
                                    val index = (i shl 3) + metrics
                                    name2.visit(keys[index])
                                }
                                group = group shr 8
                                metrics++
                            }
                            // Only the last group has a limit below 8, so scanning it ends the
                            // loop at once.
                            if (limit != 8) break
                        }
                        // Groups with no full slot jump straight here; the scan stops after group
                        // number metadata.
                        if (i == metadata) break
                        i++
                    }
                }
                return Unit
            }
            7 -> {
                val ident = captured2 as CharSequence
                // Kind 7 returns the Config's match result for the captured text rather than Unit.
                return (captured1 as Config).matches(ident)
            }
            8 -> {
                // Kind 8 builds a new item provider on every call, from the grid scope currently
                // held in the shader state and the list position's current nearest range.
                val logoId = captured1 as ShaderState<*>
                val spec = captured2 as ListContext
                val preview = logoId.value as LazyGridScope
                return LazyItemProvider(spec, preview, ListSource(spec.position.nearestRange.value, preview))
            }
            9 -> {
                val mTitle = captured1 as SessionStore
                val menuState = captured2 as NavBackStackEntry?
                synchronized(mTitle.lock) {
                    val currentState = mTitle.state.value
                    val list = ArrayList<NavBackStackEntry>()
                    for (value in currentState) {
                        if (value == menuState) break
                        list.add(value)
                    }
                    // A new list replaces the old one; the previous list object itself is not
                    // modified.
                    mTitle.state.value = list
                }
                return Unit
            }
            10 -> {
                // Kind 10 calls the callback with the item id, its apiType and the addon base URL,
                // in that order.
                val index3 = captured1 as Function3<Any?, Any?, Any?, Any?>
                val key = captured2 as ContentItem
                val item = key.item
                index3.invoke(item.id, item.apiType, key.addonBaseUrl)
                return Unit
            }
            11 -> {
                // Kind 11 passes the whole item together with its addon base URL.
                val card1 = captured1 as Function2<Any?, Any?, Any?>
                val captured2 = captured2 as ContentItem
                card1(captured2.item, captured2.addonBaseUrl)
                return Unit
            }
            12 -> {
                // Kind 12 passes the collection id first and the folder id second.
                val classField = captured1 as Function2<Any?, Any?, Any?>
                val errorStateName = captured2 as CollectionFolderItem
                classField(errorStateName.collectionId, errorStateName.folder.id)
                return Unit
            }
            13 -> {
                // Kind 13 passes catalogId, addonId and type, in that order.
                val index5 = captured1 as Function3<Any?, Any?, Any?, Any?>
                val element = captured2 as SeeAll
                index5.invoke(element.catalogId, element.addonId, element.type)
                return Unit
            }
            14 -> {
                // Kind 14 returns the catalog name of the section whose key is the largest one not
                // above the current index, or null. keyList must be sorted ascending for the
                // search to be valid.
                val catalogId = captured1 as CacheKeys
                val currentGlobalId = captured2 as ListContext
                val rowId = currentGlobalId.position.indexState.intValue
                val headerInfoList = catalogId.keyList
                val found = if (headerInfoList.isEmpty()) {
                    null
                } else {
                    // For keyList [0, 5, 12]: rowId 7 misses with -3, which gives index 1 and key
                    // 5; rowId 12 hits at index 2. For keyList [3, 8], rowId 1 misses with -1,
                    // which gives index -1 and so null.
                    val metadata2 = SortedSearch.binarySearch(catalogId.keyList, rowId)
                    // A miss yields -(insertionPoint) - 1; step back to the entry before the insertion point.
                    val index6 = if (metadata2 < 0) {
                        -metadata2 - 2
                    } else {
                        metadata2
                    }
                    if (index6 >= 0) {
                        catalogId.entries[headerInfoList[index6]] as SectionInfo?
                    } else {
                        null
                    }
                }
                return found?.catalogName
            }
            15 -> {
                val index7 = captured1 as State<*>
                val slots = captured2 as Counter
                // Kind 15 clamps the counter into the carousel's item range; for example, counter
                // 7 with 5 items gives 4. A null row or an empty item list gives 0.
                val rowState = index7.value as HeroCarouselRow?
                var index8 = 0
                if (rowState != null) {
                    val current = slots.intValue
                    val num = rowState.items.size - 1
                    index8 = MathUtils.clamp(current, 0, if (num < 0) 0 else num)
                }
                return index8
            }
            16 -> {
                val viewModelsModule = captured1 as State<*>
                val index9 = captured2 as State<*>
                // Kind 16 returns the title of the item at the selected index. It falls back to
                // the first item's title when that index is out of range or its title is null, and
                // returns null when there is no row.
                val mutableList = viewModelsModule.value as HeroCarouselRow?
                if (mutableList != null) {
                    val matches = mutableList.items
                    val selected = CollectionUtils.getOrNull((index9.value as Number).toInt(), matches) as SectionTitle?
                    val num7 = selected?.title
                    if (num7 != null) {
                        return num7
                    }
                    val first = CollectionUtils.firstOrNull(matches) as SectionTitle?
                    return first?.title
                }
                return null
            }
            17 -> {
                val layoutProvider = captured1 as LayoutProvider
                val moduleProvider = captured2 as LayoutScope
                // Kind 17 builds a ListState that starts from an empty list.
                return ListState(layoutProvider, EmptyList2.INSTANCE, moduleProvider)
            }
            18 -> {
                val animated = captured1 as DownloadQueue
                val item3 = captured2 as NavBackStackEntry?
                animated.remove(item3, false)
                return Unit
            }
            19 -> {
                val tonalPaletteModule = captured1 as KidsState
                val packId = captured2 as String?
                tonalPaletteModule.selectGroup(packId)
                return Unit
            }
            20 -> {
                val rootState = captured1 as Function1<Any?, Any?>
                val free = captured2 as LibraryOption?
                rootState(free)
                return Unit
            }
            21 -> {
                val inputProvider = captured1 as LayoutResolver
                val target = captured2 as LayoutInput
                // Kind 21 works out a placeholder size in dp. With no container size it is 180 by
                // 180, and with no image size it is the container width by 180. Otherwise the
                // image width is capped at the container width, and the height scales to keep the
                // image's aspect ratio.
                val density = target.density
                val node = target.containerSize.value as Dimen
                val m = node.packedValue
                val end3 = target.imageSize.value as Dimen
                val scheme = end3.packedValue
                // 9205357640488583168L is the packed value of an unspecified size.
                val dynamicTonalColorsModule = if (m == 9205357640488583168L) {
                    SizeUtils.pack(180f, 180f)
                } else if (scheme == 9205357640488583168L) {
                    SizeUtils.pack(DpUtils.toValue(density.toDp(Dimen.width(m))), 180f)
                } else {
                    val svgFallbackWidthField = Math.min(Dimen.width(scheme), Dimen.width(m))
                    // With a 400 by 300 pixel image in a 200 pixel container, the size becomes 200
                    // wide and 200 * 300 / 400 = 150 high, before conversion to dp. An image
                    // narrower than the container keeps its own size.
                    val svgFallbackHeightField = if (Dimen.width(scheme) < Dimen.width(m)) {
                        Dimen.height(scheme)
                    } else {
                        val height = Dimen.height(scheme)
                        Dimen.width(m) * height / Dimen.width(scheme)
                    }
                    SizeUtils.pack(DpUtils.toValue(density.toDp(svgFallbackWidthField)), DpUtils.toValue(density.toDp(svgFallbackHeightField)))
                }
                return PlaceholderConfig(dynamicTonalColorsModule)
            }
            22 -> {
                val stateHolder = captured1 as MetadataHolder
                val modelRegistry = captured2 as MutableState<MetadataHolder>
                // Kind 22 replaces the held value only when the selection range or the composition
                // differs, so an equal holder does not replace the current instance.
                if (!RangeUtils.isEqual(stateHolder.selection, modelRegistry.value.selection)
                    || stateHolder.composition != modelRegistry.value.composition) {
                    modelRegistry.value = stateHolder
                }
                return Unit
            }
            23 -> {
                // Kind 23 applies each queued mutator in order to a ChainBuilder seeded with the
                // current value, stores the result back, and returns it. When the state is null or
                // the result is null, it returns the captured previous value instead.
                val buttonState = captured1 as ChainedState?
                var prevPreset = captured2 as StyledText?
                if (buttonState != null) {
                    val mutators = buttonState.mutators
                    val newPreset = if (mutators.isEmpty()) {
                        buttonState.value
                    } else {
                        val builder = ChainBuilder(buttonState.value)
                        val numOptions = mutators.size
                        var i = 0
                        while (i < numOptions) {
                            mutators[i].invoke(builder)
                            i++
                        }
                        builder.value
                    }
                    // The value is written back even when there are no mutators, in which case it
                    // is the same value.
                    buttonState.value = newPreset
                    if (newPreset != null) {
                        prevPreset = newPreset
                    }
                }
                return prevPreset
            }
            24 -> {
                val settingsRoot = captured1 as ProfileViewModel
                val settingsPanel = captured2 as Function0<Any?>
                // Kind 24 launches the view model's work (its profile load, SyncCoroutine kind 20)
                // in its scope and then runs the panel callback at once, without waiting for the
                // coroutine.
                CoroutineLauncher.launch(settingsRoot.viewModelScope, null, null, SyncCoroutine(20, settingsRoot, null), 3)
                settingsPanel()
                return Unit
            }
            25 -> {
                val connection2 = captured1 as ConnectionHolder
                val placement3 = captured2 as Function1<Any?, Any?>
                // Kind 25 calls the callback only when the lease id is non-null.
                val id = connection2.leaseId
                if (id != null) {
                    placement3(id)
                }
                return Unit
            }
            26 -> {
                val player2 = captured1 as PlayerViewModel2
                val exoPlayer = captured2 as ExoPlayer
                if (player2.player === exoPlayer) {
                    PlaybackHelper.preparePlayer(player2, exoPlayer)
                }
                return Unit
            }
            27 -> {
                val contentVm = captured1 as PlayerViewModel2
                val video = captured2 as Video?
                PlayerActions.selectVideo(contentVm, video, true)
                return Unit
            }
            28 -> {
                val path2 = captured1 as Function1<Any?, Any?>
                val capture = captured2 as PlaybackRef
                // Kind 28 passes the value the reference holds at the moment of the call.
                path2(capture.value)
                return Unit
            }
            else -> {
                // Any other kind returns the indices of the first and last visible range items as
                // a pair. When the item list is empty, the counter's value is used for both ends.
                val state2 = captured1 as CatalogState
                val state3 = captured2 as Counter
                val carouselSpec4 = state2.info().items
                val formattedA1 = CollectionUtils.firstOrNull(carouselSpec4 as List<*>) as RangeItem?
                val end2: Int
                if (formattedA1 != null) {
                    end2 = formattedA1.index
                } else {
                    val timeFormatter = ChannelUtilsKt.timeFormatter
                    end2 = state3.intValue
                }
                val formattedA2 = CollectionUtils.lastOrNull(carouselSpec4 as List<*>) as RangeItem?
                val start3: Int
                if (formattedA2 != null) {
                    start3 = formattedA2.index
                } else {
                    val timeFormatter1 = ChannelUtilsKt.timeFormatter
                    start3 = state3.intValue
                }
                return Pair(end2, start3)
            }
        }
    }

    /**
     * General constructor: the caller chooses the kind and must supply captures whose types match
     * that branch's casts.
     */
    public constructor(captured1: Any?, captured2: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * The first argument becomes captured2, which kind 1 runs first, and the second becomes
     * captured1.
     */
    public constructor(captured2: Function0<Any?>?, captured1: Function0<Any?>?) {
        this.kind = 1
        this.captured2 = captured2
        this.captured1 = captured1
    }
}
