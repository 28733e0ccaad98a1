/*
 * Builds one card for the item at a given index of a lazy list or grid, choosing among seven
 * layouts by mode: library entries, shelf items, catalog rows, home sections, collection folders,
 * discover previews and results previews. Each constructor fixes mode and stores its arguments in
 * the same seven untyped fields, whose meaning differs per mode, so e casts them back to whatever
 * its branch expects. Every branch derives dirty bits from changed, the scope and the index, reads
 * items[index], and builds click and focus actions, reusing the value from composer.R unless an
 * input changed. It then passes them to a CatalogCards, ShelfCards or PreviewCards function. Focus
 * requesters live in maps shared with the caller, and some branches add missing ones.
 */
package app.catalog.ui

import app.actions.PairAction
import app.actions.StateAction
import app.callbacks.TripleAction
import app.cards.CatalogCards
import app.cards.FolderFocusAction
import app.catalog3.PosterCardStyle
import app.cards.PreviewCards
import app.cards.PreviewClickAction
import app.discover.DiscoverUiState
import app.discover.LibraryKeys
import app.discover.RowItemClickAction
import app.discover.RowSeeAllAction
import app.handlers.IdStateAction
import app.home.HomeSection
import app.home.HomeState
import app.results.FocusIndexSetter
import app.results.ResultsController
import app.settings.SettingsState
import app.shelves.ShelfCards
import app.shelves.ShelfItem
import app.shelves.StatePairAction
import app.slots.d1_2
import app.slots.f3_2
import app.slots.j1_2
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.LibraryEntry
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.PosterShape

// Item content shared by several lazy lists and grids; mode selects which list is rendered.
class CatalogContentLambda : ke.p_2 {
    /**
     * Selects the branch of e. Dedicated constructors set 2 through 5, the first constructor sets
     * 6, which falls to the else branch, and the general constructor passes its own value, so
     * modes 0 and 1 are reached only through it.
     */
    val mode: Int
    /**
     * Indexed by the index argument of e with no bounds check. Each mode expects its own element
     * type (LibraryEntry, ShelfItem, CatalogRow, HomeSection, CollectionFolder or MetaPreview),
     * and mode 5 and the else branch also cast it to ArrayList.
     */
    val items: List<*>
    /**
     * Holds a focus-requester map in modes 0, 1, 4 and the else branch, a single requester in mode
     * 5, the recently-added title in mode 3 and the see-all callback in mode 2; the fields after
     * it are reused per mode in the same way.
     */
    val lookup: Any?
    val primary: Any?
    val style: Any?
    val state: Any?
    val callback: Any?
    val secondary: Any?

    constructor(
        items: ArrayList<*>,
        focusRequesters: Map<*, *>,
        isSelected: ke.k_2,
        style: PosterCardStyle,
        focusedId: d1_2<Any?>,
        onItemClick: ke.o_2,
        controller: ResultsController,
    ) {
        // Feeds the else branch of e: style is a PosterCardStyle, primary decides selection per
        // preview, state holds the focused id and secondary the ResultsController handed on with
        // each click.
        mode = 6
        this.items = items
        lookup = focusRequesters
        primary = isSelected
        this.style = style
        state = focusedId
        callback = onItemClick
        secondary = controller
    }

    /**
     * Called once per item with its scope, index, composer and change bits. Every branch builds at
     * most one card for items[index] and returns vd.r_2.a.
     */
    override fun e(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            // Library entries: the string "type:id" identifies the card, both for finding its
            // focus requester in lookup and inside the click and focus actions.
            0 -> {
                val itemScope = scopeArg as d0.l_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onEntryClick = callback as ke.o_2
                val focusedKey = state as d1_2<Any?>
                var dirty: Int
                // Compose change flags for the scope and index parameters
                if ((changed and 6) == 0) {
                    // When the caller left the 6 mask empty, scope bits become 4 or 2 from
                    // composer.f(itemScope); index bits 32 or 16 are added the same way from
                    // composer.d(index).
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Worked example: scope giving 2, index giving 16 and changed carrying 128 without
                // 1 make dirty and 0x93 equal 146, so the second argument is false; any other mix
                // of those bits makes it true. The card is built only when composer.U returns
                // true.
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = items[index] as LibraryEntry
                    composer.d0(-1385376414)
                    val key = "${entry.type}:${entry.id}"
                    // The entry counts as a series when bh.s_2.k0 matches its type against
                    // "series" or "tv" with the true flag. That choice picks which set is searched
                    // for its id.
                    val isSeries = bh.s_2.k0(entry.type, "series", true) || bh.s_2.k0(entry.type, "tv", true)
                    // The preview always gets the poster shape, whatever shape the conversion
                    // produced.
                    val preview = entry.toMetaPreview().copy(posterShape = PosterShape.POSTER)
                    // Tests the entry id against the set held by primary for series and by
                    // secondary otherwise, reading the current value on every build.
                    val inLibrary = (if (isSeries) (primary as f3_2<Any?>).value as Set<Any?>
                            else (secondary as f3_2<Any?>).value as Set<Any?>).contains(entry.id)
                    // A missing key yields null, so the card is drawn without a requester; this
                    // branch never adds to the map.
                    val focusRequester = (lookup as Map<Any?, Any?>)[key] as u1.x?
                    val clickChanged = composer.f(focusedKey) or composer.f(key) or composer.f(onEntryClick) or
                            composer.f(entry)
                    var onClick = composer.R()
                    val empty = b1.o_2.a
                    // Rebuilt only when the focused-key state, key, callback or entry differs, or
                    // composer.R returned b1.o_2.a; otherwise the earlier instance is passed on
                    // unchanged.
                    if (clickChanged || onClick === empty) {
                        onClick = LibraryEntryAction(key, onEntryClick, entry, focusedKey, 0)
                        composer.o0(onClick)
                    }
                    val cardStyle = style as PosterCardStyle
                    val focusChanged = composer.f(focusedKey) or composer.f(key)
                    var onFocus = composer.R()
                    if (focusChanged || onFocus === empty) {
                        onFocus = PairAction(key, focusedKey, 9)
                        composer.o0(onFocus)
                    }
                    CatalogCards.posterCard(preview, onClick as ke.a_2, null, cardStyle, true, false, inLibrary,
                            focusRequester, null, null, onFocus as ke.a_2, composer, 27648, 804)
                    composer.p(false)
                } else {
                    // When composer.U returns false, nothing is read from items and no actions are
                    // built.
                    composer.X()
                }
                return vd.r_2.a
            }
            // Shelf items: style carries the select callback here, primary and secondary the two
            // option callbacks, and state and callback the previous and next focus callbacks.
            1 -> {
                val itemScope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onSecondaryAction = secondary as ke.n_2
                val onPrimaryAction = primary as ke.n_2
                val onSelect = style as ke.k_2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as ShelfItem
                    composer.d0(-1671204419)
                    // Requesters are looked up by item id and may be null; this branch creates
                    // none.
                    val focusRequester = (lookup as Map<Any?, Any?>)[item.id] as u1.x?
                    val onFocusPrevious = state as ke.a_2
                    val onFocusNext = callback as ke.a_2
                    val selectChanged = composer.f(onSelect) or composer.f(item)
                    var onClick = composer.R()
                    val empty = b1.o_2.a
                    if (selectChanged || onClick === empty) {
                        // Pairs onSelect with this item, so a new item or a new callback rebuilds
                        // the click action.
                        onClick = PairAction(onSelect, item, 15)
                        composer.o0(onClick)
                    }
                    val actionChanged = composer.f(item) or composer.f(onPrimaryAction) or
                            composer.f(onSecondaryAction)
                    var onOptions = composer.R()
                    if (actionChanged || onOptions === empty) {
                        // Bundles the item with both option callbacks, so swapping either callback
                        // rebuilds it.
                        onOptions = TripleAction(item, onPrimaryAction, onSecondaryAction, 5)
                        composer.o0(onOptions)
                    }
                    ShelfCards.shelfCard(item, focusRequester, onFocusPrevious, onFocusNext, onClick as ke.a_2,
                            onOptions as ke.a_2, composer, 0)
                    composer.p(false)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            // Catalog rows: settings supply the title, rating and year flags, and the row index
            // decides initial focus.
            2 -> {
                val itemScope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val focusedItem = secondary as f3_2<Any?>
                val focusedRow = primary as f3_2<Any?>
                val onSeeAll = lookup as ke.o_2
                val onItemClick = callback as ke.o_2
                val autoFocus = style as d1_2<Any?>
                val settings: f3_2<Any?> = state as d1_2<Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Starts true and is cleared only on the build path, so its value matters only
                // there.
                var truncated = true
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val row = items[index] as CatalogRow
                    composer.d0(1218110340)
                    // Rows of 15 or more items are shortened. A 20-item row becomes a copy whose
                    // items come from wd.p_2.E0(row.items, 14), and catalogRow is told truncated.
                    // A 14-item row passes unchanged with truncated false.
                    if (row.items.size < 15) {
                        truncated = false
                    }
                    val shownRow = if (truncated) row.copy(items = wd.p_2.E0(row.items, 14)) else row
                    val showTitles = (settings.value as SettingsState).showTitles
                    val showRatings = (settings.value as SettingsState).showRatings
                    val showYears = (settings.value as SettingsState).showYears
                    // Only the first row gets initial focus position 0, and only while autoFocus
                    // holds true; every other case passes -1, so index 2 always yields -1.
                    val initialFocus = if ((autoFocus.value as Boolean) && index == 0) 0 else -1
                    val clickChanged = composer.f(onItemClick)
                    var onClick = composer.R()
                    val empty = b1.o_2.a
                    if (clickChanged || onClick === empty) {
                        // Depends only on onItemClick, so the adapter survives changes to the row
                        // itself.
                        onClick = RowItemClickAction(onItemClick, 1)
                        composer.o0(onClick)
                    }
                    val seeAllChanged = composer.f(onSeeAll) or composer.f(row)
                    var onSeeAllClick = composer.R()
                    if (seeAllChanged || onSeeAllClick === empty) {
                        onSeeAllClick = RowSeeAllAction(onSeeAll, row, 1)
                        composer.o0(onSeeAllClick)
                    }
                    // Focus changes are reported through the focused-row and focused-item states
                    // together, rebuilt only when either state object differs.
                    val focusChanged = composer.f(focusedRow) or composer.f(focusedItem)
                    var onFocusChange = composer.R()
                    if (focusChanged || onFocusChange === empty) {
                        onFocusChange = StatePairAction(focusedRow, focusedItem, 11)
                        composer.o0(onFocusChange)
                    }
                    // Unlike the other actions, this one has no change check. It is built on the
                    // first pass where composer.R returns b1.o_2.a and then kept, even if
                    // autoFocus is replaced.
                    var onInitialFocus = composer.R()
                    if (onInitialFocus === empty) {
                        onInitialFocus = StateAction(5, autoFocus)
                        composer.o0(onInitialFocus)
                    }
                    CatalogCards.catalogRow(shownRow, onClick as ke.o_2, onSeeAllClick as ke.a_2, truncated, null,
                            null, showTitles, showRatings, showYears, false, 0, false, false, null, null, null, null,
                            onFocusChange as ke.k_2, null, null, false, initialFocus, onInitialFocus as ke.k_2, null,
                            null, null, composer, 0, 3078, 120454704)
                    composer.p(false)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            // Home sections: each row is redrawn under a title chosen by section id.
            3 -> {
                val itemScope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val section = items[index] as HomeSection
                    composer.d0(1218558965)
                    val id = section.id
                    val row = section.row
                    var title = section.title
                    // Sections without their own title fall back to a fixed or catalog name
                    if (id == "recently_added") {
                        if (title == null) {
                            title = lookup as String?
                        }
                    } else if (id == "continue_watching") {
                        if (title == null) {
                            title = style as String?
                        }
                    } else if (title == null) {
                        title = row.catalogName
                    }
                    // Only index 0 gets a focus requester: primary when HomeState entries are
                    // non-empty, secondary when they are empty; later rows get null. The click
                    // callback is passed through without a wrapping action.
                    CatalogCards.catalogRow(row.copy(catalogName = title), callback as ke.o_2, null, false, null,
                            null, false, false, false, false, 0, false, false, null, null, null, null, null, null,
                            null, false, 0, null, null,
                            if (index == 0)
                                (if (!((state as d1_2<Any?>).value as HomeState).entries.isEmpty()) primary
                                        else secondary) as u1.x?
                            else null,
                            null, composer, 113249280, 0, 100662900)
                    composer.p(false)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            // Collection folders: onOpen, the collection and the folder form the click action,
            // while the focus action records the index, collection and folder into the two states
            // and the j1_2 in secondary.
            4 -> {
                val lastFocused = primary as d1_2<Any?>
                val focusedFolder = state as d1_2<Any?>
                val itemScope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onOpen = style as ke.n_2
                val collection = callback as Collection
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val folder = items[index] as CollectionFolder
                    composer.d0(-358769456)
                    val openChanged = composer.f(onOpen) or composer.f(collection) or composer.f(folder)
                    var onClick = composer.R()
                    val empty = b1.o_2.a
                    if (openChanged || onClick === empty) {
                        onClick = TripleAction(onOpen, collection, folder, 10)
                        composer.o0(onClick)
                    }
                    // True when dirty and 0x30 equals 32, false when it equals 16;
                    // composer.d(index) is consulted only when the xor exceeds 32. For example,
                    // dirty and 0x70 equal to 0x40 leaves the result to composer.d(index).
                    val indexChanged = if ((((dirty and 0x70) xor 0x30) <= 32 || !composer.d(index)) &&
                            (dirty and 0x30) != 32) false else true
                    // FolderFocusAction captures the index, so an index change must rebuild it
                    // too.
                    val focusChanged = composer.f(focusedFolder) or indexChanged or composer.f(lastFocused) or
                            composer.f(collection) or composer.f(folder)
                    var onFocus = composer.R()
                    if (focusChanged || onFocus === empty) {
                        onFocus = FolderFocusAction(index, collection, folder, secondary as j1_2, focusedFolder,
                                lastFocused)
                        composer.o0(onFocus)
                    }
                    // The map is shared with the caller and written to. A folder seen for the
                    // first time gets a new u1.x stored under CatalogCards.folderKey, and later
                    // builds and the caller reuse that instance. The map passed in must therefore
                    // be mutable.
                    val focusRequesters = lookup as MutableMap<Any?, Any?>
                    val key = CatalogCards.folderKey(collection, folder)
                    var focusRequester = focusRequesters[key]
                    if (focusRequester == null) {
                        focusRequester = u1.x()
                        focusRequesters[key] = focusRequester
                    }
                    CatalogCards.folderCard(folder, collection, onClick as ke.a_2, onFocus as ke.a_2, null,
                            focusRequester as u1.x, composer, 0)
                    composer.p(false)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            // Discover previews for one row: library status and the title flag come from the
            // DiscoverUiState in secondary, and the focused index decides which card gets the
            // single requester in lookup.
            5 -> {
                val itemScope = scopeArg as d0.l_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val row = primary as CatalogRow
                val onItemClick = callback as ke.o_2
                val uiState: f3_2<Any?> = secondary as d1_2<Any?>
                val focusedIndex = state as d1_2<Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val preview = (items as ArrayList<*>)[index] as MetaPreview
                    composer.d0(2089460514)
                    // The key comes from LibraryKeys.libraryKey of the id and api type and is
                    // compared with true, so a missing key and false both give false.
                    val inLibrary = (uiState.value as DiscoverUiState).libraryStatus[
                            LibraryKeys.libraryKey(preview.id, preview.apiType)] == true
                    val showTitles = (uiState.value as DiscoverUiState).showTitles
                    // Only one card holds the requester: with focusedIndex at 3, item 3 gets
                    // lookup and every other item gets null.
                    val focusRequester = if (index == (focusedIndex.value as Number).toInt()) lookup as u1.x? else null
                    val clickChanged = composer.f(onItemClick) or composer.f(preview) or composer.f(row)
                    var onClick = composer.R()
                    val empty = b1.o_2.a
                    if (clickChanged || onClick === empty) {
                        onClick = PreviewClickAction(onItemClick, preview, row, 1)
                        composer.o0(onClick)
                    }
                    val cardStyle = style as PosterCardStyle
                    // Uses the same index test as folder mode, so the FocusIndexSetter is rebuilt
                    // whenever the index it captures may have changed.
                    val focusChanged = composer.f(focusedIndex) or
                            (if ((((dirty and 0x70) xor 0x30) <= 32 || !composer.d(index)) &&
                                    (dirty and 0x30) != 32) false else true)
                    var onFocus = composer.R()
                    if (focusChanged || onFocus === empty) {
                        onFocus = FocusIndexSetter(index, focusedIndex)
                        composer.o0(onFocus)
                    }
                    CatalogCards.posterCard(preview, onClick as ke.a_2, null, cardStyle, showTitles, false, inLibrary,
                            focusRequester, null, null, onFocus as ke.a_2, composer, 0, 804)
                    composer.p(false)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
            else -> {
                val itemScope = scopeArg as d0.l_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val controller = secondary as ResultsController
                val onItemClick = callback as ke.o_2
                val focusedId = state as d1_2<Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val preview = (items as ArrayList<*>)[index] as MetaPreview
                    composer.d0(1738305796)
                    val id = preview.id
                    // Requesters are keyed by preview id and created on first sight, writing into
                    // the caller's map as in folder mode; two previews with the same id share one
                    // requester.
                    val focusRequesters = lookup as MutableMap<Any?, Any?>
                    var requester = focusRequesters[id]
                    if (requester == null) {
                        requester = u1.x()
                        focusRequesters[id] = requester
                    }
                    val focusRequester = requester as u1.x
                    // Recomputed on every build by calling primary with the preview; the result is
                    // not kept between builds.
                    val selected = (primary as ke.k_2).invoke(preview) as Boolean
                    val cardStyle = style as PosterCardStyle
                    val focusChanged = composer.f(focusedId) or composer.f(id)
                    var onFocus = composer.R()
                    val empty = b1.o_2.a
                    if (focusChanged || onFocus === empty) {
                        onFocus = IdStateAction(id, focusedId, 23)
                        composer.o0(onFocus)
                    }
                    // Carries the controller along with the callback and preview; a change to any
                    // of the three rebuilds it.
                    val clickChanged = composer.f(onItemClick) or composer.f(preview) or composer.f(controller)
                    var onClick = composer.R()
                    if (clickChanged || onClick === empty) {
                        onClick = TripleAction(onItemClick, preview, controller, 11)
                        composer.o0(onClick)
                    }
                    PreviewCards.previewCard(preview, null, focusRequester, cardStyle, false, false, 0, false, false,
                            null, null, null, selected, onFocus as ke.k_2, null, onClick as ke.a_2, composer, 3072,
                            20466)
                    composer.p(false)
                } else {
                    composer.X()
                }
                return vd.r_2.a
            }
        }
    }

    /**
     * Mode 5 constructor: lookup is a single requester here rather than a map, and primary is the
     * row every click reports.
     */
    constructor(
        items: ArrayList<*>,
        focusRequester: u1.x,
        onItemClick: ke.o_2,
        row: CatalogRow,
        style: PosterCardStyle,
        focusedIndex: d1_2<Any?>,
        uiState: d1_2<Any?>,
    ) {
        mode = 5
        this.items = items
        lookup = focusRequester
        callback = onItemClick
        primary = row
        this.style = style
        state = focusedIndex
        secondary = uiState
    }

    /**
     * Mode 4 constructor: collection goes into callback and onOpen into style, so the branch casts
     * those fields to match.
     */
    constructor(
        folders: List<*>,
        collection: Collection,
        onOpen: ke.n_2,
        focusedFolder: d1_2<Any?>,
        lastFocused: d1_2<Any?>,
        focusRequesters: Map<*, *>,
        focusIndex: j1_2,
    ) {
        mode = 4
        items = folders
        callback = collection
        style = onOpen
        state = focusedFolder
        primary = lastFocused
        lookup = focusRequesters
        secondary = focusIndex
    }

    /**
     * Mode 3 constructor: the two fallback titles occupy lookup and style, and the two requesters
     * occupy primary and secondary.
     */
    constructor(
        sections: List<*>,
        recentlyAddedTitle: String,
        continueWatchingTitle: String,
        onItemClick: ke.o_2,
        firstRowFocus: u1.x,
        fallbackFocus: u1.x,
        homeState: d1_2<Any?>,
    ) {
        mode = 3
        items = sections
        lookup = recentlyAddedTitle
        style = continueWatchingTitle
        callback = onItemClick
        primary = firstRowFocus
        secondary = fallbackFocus
        state = homeState
    }

    /**
     * General constructor: the caller chooses the mode, so its arguments must match the casts in
     * that branch. It is the only way into modes 0 and 1.
     */
    constructor(
        items: List<*>,
        focusRequesters: Map<*, *>,
        state: Any?,
        callback: vd.c_2,
        style: Any?,
        primary: Any?,
        secondary: Any?,
        mode: Int,
    ) {
        this.mode = mode
        this.items = items
        lookup = focusRequesters
        this.state = state
        this.callback = callback
        this.style = style
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Mode 2 constructor: the see-all callback goes into lookup and the autoFocus state into
     * style.
     */
    constructor(
        rows: List<*>,
        onItemClick: ke.o_2,
        onSeeAll: ke.o_2,
        focusedRow: f3_2<Any?>,
        focusedItem: f3_2<Any?>,
        settings: d1_2<Any?>,
        autoFocus: d1_2<Any?>,
    ) {
        mode = 2
        items = rows
        callback = onItemClick
        lookup = onSeeAll
        primary = focusedRow
        secondary = focusedItem
        state = settings
        style = autoFocus
    }
}
